/*
 * Keeps one shared manager that brings five local dictionary caches in line with the server's
 * cache versions. judgeCacheVersion first removes the caches and blanks every stored version, then
 * fetches the version reply and runs a chain of flatMap stages. Each stage commits the version of
 * the cache handled by the stage before it, then either passes its input on or starts that cache's
 * download, as decided by checkVersionAndCache and judgeCacheExist. The remote versions live in
 * instance fields written by the first stage and read by the later ones. The stored versions
 * compared against them are the snapshot taken in the constructor.
 */
package com.renrivia.app.cc.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.utils.CustCacheUtils;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.ObservableUtils;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class CacheDownloadManager {

    private final static String TAG = "CacheDownloadManager";

    /**
     * Public and assigned only by getInstance here; while it stays set, every caller shares one
     * snapshot of stored versions and one user.
     */
    public static CacheDownloadManager instance;
    private final SharedPreferences mSp;
    private final SharedPreferences.Editor mEditor;
    /**
     * Only unSubscribe touches it; an RxJava composite stays unsubscribed for good, so anything
     * added afterwards would be unsubscribed at once.
     */
    private final CompositeSubscription mCompositeSubscription;
    private final User user;
    /**
     * Written by the first stage of judgeCacheVersion and never reset, so a call whose version
     * reply is unparsable or unsuccessful decides with the previous call's values, or with null on
     * the first call.
     */
    private String agentVersion;
    private String queueVersion;
    private String optionVersion;
    private String businessVersion;
    private String deptVersion;
    private String custVersion;

    /**
     * Read once at construction. The instance is kept until logout, so later preference writes,
     * including the blanking in judgeCacheVersion, never change these fields.
     */
    private final String av;
    private final String qv;
    private final String ov;
    private final String bv;
    private final String dv;
    private final String cv;

    public CacheDownloadManager(){
        mSp = MobileApplication.getInstance().getSharedPreferences("main_sp", Context.MODE_PRIVATE);
        mEditor = mSp.edit();
        // The user is captured once; every later judgeCacheVersion call uses this user's _id as
        // the session id, until logout drops the instance (AppUtil.clearCache).
        user = UserDao.getInstance().getUser();
        mCompositeSubscription = new CompositeSubscription();
        av = mSp.getString("agentVersion", "");
        qv = mSp.getString("queueVersion", "");
        ov = mSp.getString("optionVersion", "");
        bv = mSp.getString("businessVersion", "");
        dv = mSp.getString("deptVersion", "");
        cv = mSp.getString("custTmplsVersion", "");
    }

    /**
     * Created lazily on first use after login; the stored versions and user are fixed at that moment.
     */
    public static CacheDownloadManager getInstance(){
        if (instance == null){
            synchronized (CacheDownloadManager.class){
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null){
                    instance = new CacheDownloadManager();
                }
            }
        }
        return instance;
    }

    // Clears the local caches and versions, then downloads each cache in turn and stores its version
    @SuppressWarnings("all")
    public Observable<String> judgeCacheVersion(){
        // A null user captured at construction makes this line throw before any clearing happens.
        final String sessionId = user._id;
        // Removal failures are only printed, so the chain still runs; an entry that survives would
        // still count as present for judgeCacheExist.
        try {
            MobileApplication.cacheUtil.remove("cache_maagent");
            MobileApplication.cacheUtil.remove("cache_maqueue");
            MobileApplication.cacheUtil.remove("cache_option");
            MobileApplication.cacheUtil.remove("cache_dept");
            MobileApplication.cacheUtil.remove("cache_cust");
        } catch (Exception e){
            e.printStackTrace();
        }
        // Blanking first means that if the chain stops part way, every version not yet saved again
        // stays "", and a manager built later reads "" for it and downloads that cache.
        mEditor.putString("agentVersion", "");
        mEditor.putString("queueVersion", "");
        mEditor.putString("optionVersion", "");
        mEditor.putString("businessVersion", "");
        mEditor.putString("deptVersion", "");
        mEditor.putString("custTmplsVersion", "");
        mEditor.commit();
        // Everything above runs as soon as this method is called, before the returned Observable
        // is subscribed.
        Observable<String> observable = HttpManager.getInstance().getCacheVersion(sessionId)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // A missing Succeed or data field, or unparsable text, is swallowed
                            // here, and the stages then decide with whatever the version fields
                            // already hold.
                            boolean succeed = object.getBoolean("Succeed");
                            if (succeed) {
                                JSONObject jsonObject = object.getJSONObject("data");
                                agentVersion = jsonObject.optString("agentVersion");
                                queueVersion = jsonObject.optString("queueVersion");
                                optionVersion = jsonObject.optString("optionVersion");
                                businessVersion = jsonObject.optString("businessVersion");
                                // The server field is depVersion, but the value is stored under
                                // deptVersion further down.
                                deptVersion = jsonObject.optString("depVersion");
                                custVersion = jsonObject.optString("custTmplsVersion");
                            }
                        } catch (Exception ignored) {
                        }
                        // Example: a remote "12", a stored "12" and a non-empty cache_maagent skip
                        // the download; a remote "13" or a missing cache starts it.
                        if (checkVersionAndCache(agentVersion, av, judgeCacheExist("cache_maagent"))){
                            return Observable.just(s);
                        } else {
                            // Whichever branch runs feeds the next stage, which uses the string
                            // only to pass it on. A download that emits more than once runs the
                            // next stage once per emission.
                            return ObservableUtils.getAgentCacheObservable(sessionId);
                        }
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        // Each stage commits the version whose download the previous stage
                        // started. A version is therefore saved only once its download has
                        // emitted or was skipped.
                        mEditor.putString("agentVersion", agentVersion);
                        mEditor.commit();
                        Loger.dTag(TAG, "agentVersion: " + agentVersion);
                        if (checkVersionAndCache(queueVersion, qv, judgeCacheExist("cache_maqueue"))){
                            return Observable.just(s);
                        } else {
                            return ObservableUtils.getQueueCacheObservable(sessionId);
                        }
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        mEditor.putString("queueVersion", queueVersion);
                        mEditor.commit();
                        Loger.dTag(TAG, "queueVersion: " + queueVersion);
                        if (checkVersionAndCache(optionVersion, ov, judgeCacheExist("cache_option"))){
                            return Observable.just(s);
                        } else {
                            return ObservableUtils.getOptionCacheObservable(sessionId);
                        }
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        mEditor.putString("optionVersion", optionVersion);
                        // businessVersion has no cache or download of its own; it is saved
                        // together with optionVersion once the option stage has passed.
                        mEditor.putString("businessVersion", businessVersion);
                        mEditor.commit();
                        Loger.dTag(TAG, "businessVersion: " + businessVersion);
                        if (checkVersionAndCache(deptVersion, dv, judgeCacheExist("cache_dept"))){
                            return Observable.just(s);
                        } else {
                            return ObservableUtils.getDeptCacheObservable(sessionId);
                        }
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        mEditor.putString("deptVersion", deptVersion);
                        mEditor.commit();
                        Loger.dTag(TAG, "deptVersion: " + deptVersion);
                        if (checkVersionAndCache(custVersion, cv, judgeCacheExist("cache_cust"))){
                            return Observable.just(s);
                        } else {
                            return ObservableUtils.getCustCacheObservable(sessionId);
                        }
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        mEditor.putString("custTmplsVersion", custVersion);
                        mEditor.commit();
                        Loger.dTag(TAG, "custVersion: " + custVersion);
                        // After the last version is committed, the customer cache helper is
                        // refreshed and the chain emits "1" for each item reaching this stage.
                        CustCacheUtils.getInstance().refreshCache();
                        return Observable.just("1");
                    }
                });
        return observable;
    }

    /**
     * Example: remote "5", local "5" and an existing cache give true, so the download is skipped.
     * A remote "" always gives false, so an empty server version forces a download. localVersion
     * must be non-null, which the constructor's "" defaults ensure.
     */
    public boolean checkVersionAndCache(String remoteVersion, String localVersion, boolean cacheExists){
        return !TextUtils.isEmpty(remoteVersion) && localVersion.equals(remoteVersion)
                && cacheExists;
    }

    /**
     * A null or empty string stored under the key counts as a missing cache.
     */
    public boolean judgeCacheExist(String key){
        return !TextUtils.isEmpty(MobileApplication.cacheUtil.getAsString(key));
    }

    public void unSubscribe(){
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()){
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * The business version is not checked here because it has no cache key.
     */
    public boolean judgeCache(){
        if (judgeCacheExist("cache_maagent")
                && judgeCacheExist("cache_maqueue")
                && judgeCacheExist("cache_option")
                && judgeCacheExist("cache_dept")
                && judgeCacheExist("cache_cust")){
            return true;
        } else {
            return false;
        }
    }

}
