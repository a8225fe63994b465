/*
 * Wraps one shared OkHttp client that talks to two server endpoints, UrlManager.BASE_HTTP and
 * UrlManager.BASE_HTTP_MOBILE, by posting a JSON string as the single form field named data. Most
 * public methods build a JSONObject that names an action (and, for the mobile endpoint, usually a
 * real_action) and hand its text to sendPost or sendPostForMobileAssistant. Those two enqueue the
 * call and post either the raw response body or a failure to a ResponseListener on the main thread
 * through mDelivery. The dictionary-cache loaders instead return RxJava Observables that send
 * their request when subscribed and signal the subscriber directly from OkHttp's callback thread,
 * most of them filtering the body through HttpParser first. get and downloadFile issue plain GET
 * requests, and downloadFile streams the body to a file while reporting progress. All calls share
 * the singleton's client and handler, so callers reach them through getInstance.
 */
package com.renrivia.app.cc.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.renrivia.app.cc.app.UrlManager;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.utils.JSONWriter;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Process-wide singleton: the constructor is private, so instances come only from getInstance, and
 * every request method below relies on the client and handler that the constructor sets up.
 */
public class HttpManager {
    /**
     * Shared OkHttp client configured once in the constructor. It is public, so other code can
     * issue calls with the same timeouts and protocol list.
     */
    public OkHttpClient okHttpClient;
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed object
     * to threads that skip the synchronized block.
     */
    private static volatile HttpManager instance;
    /**
     * Handler bound to the main looper. Every ResponseListener and FileDownLoadListener callback
     * is posted through it, so UI code can run inside those callbacks. The Observable-returning
     * methods do not use it.
     */
    private Handler mDelivery;

    /**
     * Double-checked locking: the unsynchronized null test keeps later calls lock-free, and the
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * 构造方法
     */
    private HttpManager() {
        // Timeouts are 15 seconds to connect, 15 to write the request body and 30 between reads of
        // the response. Limiting the protocol list to HTTP/1.1 turns off HTTP/2 negotiation for
        // every call made with this client.
        okHttpClient = new OkHttpClient();
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(15, TimeUnit.SECONDS);
        okHttpClient.setProtocols(Arrays.asList(Protocol.HTTP_1_1));
        // Looper.getMainLooper is used rather than the calling thread's looper, so the constructor
        // may run on any thread and the callbacks still land on the UI thread.
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * get请求
     *
     * @param url
     * @param listener
     */
    public void get(final String url, final ResponseListener listener) {
        // Plain GET with no extra headers or body. The response status is not examined: any
        // response whose body can be read, including an error status, reaches onSuccess with the
        // body text, and only transport failures or body read errors reach onFailed.
        final Request request = new Request.Builder().url(url).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // With a null listener the request is still sent, but its outcome is dropped.
                if (listener != null) {
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Response response) {
                if (listener != null) {
                    try {
                        // The body is read here on OkHttp's worker thread because string() does
                        // blocking I/O; only the finished string is handed to the main-thread
                        // handler.
                        final String result = response.body().string();
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (IOException e) {
                        // A failure while reading the body is printed and reported through
                        // onFailed.
                        e.printStackTrace();
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailed();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * post请求
     *
     * @param content  post请求内容
     * @param listener
     */
    private void sendPost(final String content, final ResponseListener listener) {
        // Logs the payload, wraps it as the form field data and posts it to UrlManager.BASE_HTTP.
        // The callers in this class mostly use capitalized keys such as Action and ConnectionId
        // for this endpoint. As in get, the HTTP status is ignored, and any readable body goes to
        // onSuccess.
        Loger.dTag("sendPost==", content);
        RequestBody body = new FormEncodingBuilder().add("data", content).build();
        final Request request = new Request.Builder().url(UrlManager.BASE_HTTP).post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                if (listener != null) {
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            // Here the failure is also logged, and the logging runs on the main
                            // thread inside the posted runnable, just before onFailed.
                            Loger.eTag("sendPost=", e.toString());
                            listener.onFailed();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Response response) {
                if (listener != null) {
                    try {
                        final String result = response.body().string();
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailed();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same flow as sendPost, but it posts to UrlManager.BASE_HTTP_MOBILE, uses a different log tag
     * and does not log failures. Its callers use lowercase sessionId and action keys, typically an
     * action such as mobileAssistant.doWebchat plus a real_action naming the server operation.
     */
    private void sendPostForMobileAssistant(final String content, final ResponseListener listener) {
        Loger.dTag("sendPost=Mobile=", content);
        RequestBody body = new FormEncodingBuilder().add("data", content).build();
        final Request request = new Request.Builder().url(UrlManager.BASE_HTTP_MOBILE).post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (listener != null) {
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Response response) {
                if (listener != null) {
                    try {
                        final String result = response.body().string();
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailed();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 获取用户详情
     */
    public void getUserInfo(String connectionId, ResponseListener listener) {
        // Old-endpoint request: the connection id goes under ConnectionId after
        // Utils.replaceBlank, with action getUserInfoWithAuthority. As in most builders here, a
        // JSONException is only printed, and whatever was already put into the object is still
        // sent.
        JSONObject object = new JSONObject();
        try {
            object.put("ConnectionId", Utils.replaceBlank(connectionId));
            object.put("Action", "getUserInfoWithAuthority");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPost(object.toString(), listener);
    }

    /**
     * 获取缓存版本
     * @param sessionId
     * @return
     */
    public Observable<String> getCacheVersion(final String sessionId) {
        // Cold Observable: nothing is sent until subscription, and each subscription sends its own
        // request. It asks the mobile endpoint for the dictionary cache version and emits the raw
        // body without any HttpParser check, unlike the other cache Observables. Callbacks arrive
        // on OkHttp's thread, so subscribers that touch the UI need their own observeOn scheduler.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("sessionId", Utils.replaceBlank(sessionId));
                    object.put("action", "mobileAssistant.getDicCacheVersion");
                    String content = object.toString();
                    RequestBody body = new FormEncodingBuilder().add("data", content).build();
                    final Request request = new Request.Builder().url(UrlManager.BASE_HTTP_MOBILE).post(body).build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            // Transport failures go straight to onError. onResponse below checks
                            // isUnsubscribed before emitting, and this path does not.
                            subscriber.onError(e);
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            final String result = response.body().string();
                            // After unsubscription the body has already been read, but nothing is
                            // emitted and no terminal event is sent.
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(result);
                                subscriber.onCompleted();
                            }
                        }
                    });
                } catch (Exception e) {

                    // Catches a JSONException while building the payload and any exception from
                    // building or enqueuing the request. The subscriber then receives onError, and
                    // no call has been enqueued.
                    subscriber.onError(e);

                }
            }
        });
    }

    /**
     * options 选项缓存
     * @param sessionId
     * @return
     */
    public Observable<String> getOptionCache(final String sessionId) {
        // Loads the options dictionary: the request puts common.getDicCache directly in action,
        // with type options and no real_action. It emits one body and then completes, or signals
        // an error, depending on the HttpParser check inside onResponse.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("sessionId", Utils.replaceBlank(sessionId));
                    object.put("action", "common.getDicCache");
                    object.put("type", "options");
                    String content = object.toString();
                    RequestBody body = new FormEncodingBuilder().add("data", content).build();
                    final Request request = new Request.Builder().url(UrlManager.BASE_HTTP_MOBILE).post(body).build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            subscriber.onError(e);
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            final String result = response.body().string();

                            if (!subscriber.isUnsubscribed()) {
                                // Only a body that HttpParser.getSuccess accepts is emitted.
                                // Otherwise an IOException is passed to subscriber.onError.
                                if (HttpParser.getSuccess(result)) {
                                    subscriber.onNext(result);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new IOException("get data failed"));
                                }
                            }
                        }
                    });
                } catch (Exception e) {

                    subscriber.onError(e);

                }
            }
        });
    }

    /**
     *
     * @param sessionId
     * @param condition
     *            搜索条件
     * @param limit
     *            每页的数量
     * @param page
     *            目标页码
     * @param listener
     */
    public void webchat_sdkQueryCustomer(String sessionId,String condition, int limit, int page, ResponseListener listener) {
        // Paged customer search through the mobile endpoint. Per the parameter docs, limit is the
        // page size and page the target page number. Both are sent unchanged as JSON numbers with
        // no bounds check, and condition is sent as a plain string.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doCustomer");
            object.put("real_action", "customer.sdkQueryCustomer");
            object.put("condition", condition);
            object.put("limit", limit);
            object.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * Same request shape and check as getOptionCache, except for type queues. A rejected body
     * produces an IOException with the message get data failed instead of an emission.
     */
    public Observable<String> getQueueCache(final String sessionId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("sessionId", Utils.replaceBlank(sessionId));
                    object.put("action", "common.getDicCache");
                    object.put("type", "queues");
                    String content = object.toString();
                    RequestBody body = new FormEncodingBuilder().add("data", content).build();
                    final Request request = new Request.Builder().url(UrlManager.BASE_HTTP_MOBILE).post(body).build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            subscriber.onError(e);
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            final String result = response.body().string();

                            if (!subscriber.isUnsubscribed()) {
                                if (HttpParser.getSuccess(result)) {
                                    subscriber.onNext(result);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new IOException("get data failed"));
                                }
                            }
                        }
                    });
                } catch (Exception e) {

                    subscriber.onError(e);

                }
            }
        });
    }

    /**
     * 退出登录
     *
     * @param connectionId
     * @param listener
     */
    public void loginOff(String connectionId, ResponseListener listener) {
        // Sends action logoff to BASE_HTTP with the connection id after Utils.replaceBlank. The
        // listener receives the server's reply as text, and no local state is changed here.
        JSONObject object = new JSONObject();
        try {
            object.put("ConnectionId", Utils.replaceBlank(connectionId));
            object.put("Action", "logoff");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPost(object.toString(), listener);
    }

    /**
     * 检查accountId是否正确
     */
    public void checkAccountId(String accountId, String companyId, ResponseListener listener) {
        // Runs without any session: accountId is sent under Account and companyId under LoginName,
        // together with a fixed client version string, for action getTcpAddress. The payload is
        // logged before it is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("Action", "getTcpAddress");
            object.put("Account", accountId);
            object.put("LoginName", companyId);
            object.put("Version", "cc-v1.2.3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();
        Loger.dTag("checkAccountId==", content);
        sendPost(content, listener);
    }

    /**
     * 退到后台, 清除推送
     *
     * @param userId
     * @param sid
     * @param listener
     */
    public void tellBackGroud(String userId, String sid, ResponseListener listener) {
        // Asks BASE_HTTP to run removeUndealMsg for the given sid and userId. Unlike most callers,
        // neither value passes through Utils.replaceBlank.
        JSONObject object = new JSONObject();
        try {
            object.put("Action", "removeUndealMsg");
            object.put("sid", sid);
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPost(object.toString(), listener);
    }

    /**
     * 获取在线消息
     *
     * @param sid
     * @param receivedMsgIds
     * @param listener
     */
    public void getMsg(String sid, ArrayList receivedMsgIds, ResponseListener listener) {
        // Builds a Map rather than a JSONObject, so the raw-typed receivedMsgIds list is handed to
        // JSONWriter as it is. The message type is fixed to webchat, and the serialized payload is
        // logged under the tcp tag before it is sent to BASE_HTTP.
        Map<String, Object> params = new HashMap<>();
        params.put("ConnectionId", Utils.replaceBlank(sid));
        params.put("ReceivedMsgIds", receivedMsgIds);
        params.put("Action", "getMsg");
        params.put("type", "webchat");
        JSONWriter jsonWriter = new JSONWriter();
        jsonWriter.write(params);
        String content = jsonWriter.write(params);
        Loger.aTag("tcp", content);
        sendPost(content, listener);
    }

    // 下载文件
    public void downloadFile(final String url, final File file, final FileDownLoadListener listener) {
        // Streams a GET response into file and reports progress and then the file itself on the
        // main thread. If file is null or listener is null, a received response is neither read
        // nor reported, so the caller hears nothing for it.
        Request request = new Request.Builder().get().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Response response) {
                if (listener != null && file != null) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        // A non-2xx status is turned into an IOException, so it takes the same
                        // onFailed path as a read error. This happens before the output stream is
                        // opened, so an error status leaves an existing file untouched.
                        if (!response.isSuccessful()) {
                            throw new IOException("download failed: " + response.code());
                        }
                        // contentLength() is -1 when the response carries no length, and then
                        // no percentage is reported.
                        final long total = response.body().contentLength();
                        long sum = 0;
                        // FileOutputStream replaces any existing contents of file. If a read fails
                        // partway, the bytes already written stay in the file and onFailed is
                        // posted.
                        fos = new FileOutputStream(file);
                        int progress = 0;
                        // Each pass reads up to 2048 bytes. With a total of 10000 bytes and full
                        // reads, the percentages are 20, 40, 61, 81 and 100. Only 81 is both a new
                        // value and a multiple of 3, so onProgress(81) is the only progress call
                        // before onSuccess. Percentages are truncated by the int cast.
                        while ((len = is.read(buf)) != -1) {
                            sum += len;
                            // Copied into a final local so the posted runnable captures this
                            // iteration's count and not a later one.
                            final long finalSum = sum;
                            fos.write(buf, 0, len);
                            // When total is not positive, tempProgress stays equal to progress, so
                            // the change test below never passes and no progress is ever posted.
                            final int tempProgress = total > 0 ? (int) (finalSum * 100.0f / total) : progress;
                            if (progress != tempProgress) {//避免频繁通知主线程，进度变化且为3的倍数时才回调
                                if (tempProgress % 3 == 0) {
                                    mDelivery.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Recomputes the percentage from the captured sum. It
                                            // equals tempProgress, because this branch runs only
                                            // when total is positive.
                                            listener.onProgress((int) (finalSum * 100.0f / total));
                                        }
                                    });
                                }
                                // progress is updated on every change, even one that is not
                                // reported, so a jump over a multiple of 3 (for example from 2 to
                                // 4) reports nothing for that step. Because progress starts at 0,
                                // 0% is never reported.
                                progress = tempProgress;
                            }
                        }
                        // The output is flushed before onSuccess is posted. The streams themselves
                        // are closed in the finally block on this worker thread.
                        fos.flush();
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(file);
                            }
                        });

                    } catch (final IOException e) {
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailed();
                            }
                        });
                    } finally {
                        // Close errors are swallowed, so a failure closing the input still lets
                        // the output be closed, and neither one changes the callback that was
                        // already posted.
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException ignored) {
                        }
                        try {
                            if (fos != null) {
                                fos.close();
                            }

                        } catch (IOException ignored) {
                        }
                    }

                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Transport failures reach onFailed whenever a listener is set. A null file does
                // not suppress this callback, although it does suppress the response path.
                if (listener != null) {
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed();
                        }
                    });
                }
            }
        });
    }

    /**
     * agents 坐席缓存
     * @param sessionId
     * @return
     */
    public Observable<String> getAgentCache(final String sessionId) {
        // Agent dictionary loader with type agents. It has the same shape and
        // HttpParser.getSuccess check as getOptionCache.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("sessionId", Utils.replaceBlank(sessionId));
                    object.put("action", "common.getDicCache");
                    object.put("type", "agents");
                    String content = object.toString();
                    RequestBody body = new FormEncodingBuilder().add("data", content).build();
                    final Request request = new Request.Builder().url(UrlManager.BASE_HTTP_MOBILE).post(body).build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            subscriber.onError(e);
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            final String result = response.body().string();

                            if (!subscriber.isUnsubscribed()) {
                                if (HttpParser.getSuccess(result)) {
                                    subscriber.onNext(result);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new IOException("get data failed"));
                                }
                            }
                        }
                    });
                } catch (Exception e) {

                    subscriber.onError(e);

                }
            }
        });
    }

    // －－访客删除 im关系
    public void webchat_deleteCustomerImRelation(String sessionId, String customerId, String sid, ResponseListener listener) {
        // Asks the mobile endpoint to run webchat.deleteCustomerImRelation for customerId and sid,
        // both sent as given.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.deleteCustomerImRelation");
            object.put("customerId", customerId);
            object.put("sid", sid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    // ------webchat.updateAutoClaimWebchatSessionStatus 移动端打开或者关闭领取状态
    public void webchat_updateAutoClaimWebchatSessionStatus(String sessionId, String status,
                                                            ResponseListener listener) {
        // status is sent as a string, together with clientType mobile. The payload is logged with
        // its parameters before it is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.updateAutoClaimWebchatSessionStatus");
            object.put("status", status);
            object.put("clientType", "mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();
        Loger.aTag("qqq", "打开或者关闭领取状态的参数" + content);
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * webchat.queryWebchatSession 获取会话列表
     * @param sessionId
     * @param body
     * @param listener
     */
    public void webchat_queryWebchatSession(String sessionId, HashMap<String, Object> body,
                                            ResponseListener listener) {
        // The fixed keys, including limit 10, are put first and the caller's body entries after
        // them, so a body key such as limit or action replaces the fixed value. body must not be
        // null: a NullPointerException there is not caught by the JSONException handler. The
        // payload is also printed to standard output.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.queryWebchatSession");
            object.put("limit", 10);
            Set<String> keys = body.keySet();
            for (String key : keys) {
                object.put(key, body.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String content = object.toString();
        System.out.println(content);
        sendPostForMobileAssistant(content, listener);
    }

    /**
     * 聊天更新当前用户im处理数
     *
     * @param sessionId
     */
    public void webchat_updataCurrentUser(String sessionId, String imDealCount, ResponseListener listener) {
        // imDealCount is taken and sent as a string, with real_action
        // config.user.updataCurrentUser routed through mobileAssistant.doWebchat and clientType
        // mobile.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "config.user.updataCurrentUser");
            object.put("imDealCount", imDealCount);
            object.put("clientType", "mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 刷新左侧标签数量
     */
    public void webchat_refreshMenuNum(String sessionId, ResponseListener listener) {
        // Only the session id is sent. The reply reaches the listener as unparsed text.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.refreshMenuNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 根据id查询会话
     */
    public void webchat_queryChatInfoById(String sessionId, String _id, ResponseListener listener) {
        // Looks up one session by _id. queryHistory is always false in this request.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.queryChatInfoById");
            object.put("_id", _id);
            object.put("queryHistory", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 获取历史记录
     *
     * @param sessionId
     * @param chatId
     * @param sid
     * @param when
     * @param listener
     */
    public void webchat_queryUserHistory(String sessionId, String chatId, String sid, long when,
                                         boolean isToQuery, ResponseListener listener) {
        // Uses real_action webchat.newQueryAppHistory. chatId is always sent as chatId, while
        // SessionId carries chatId only when isToQuery is false and is an empty string when it is
        // true. when is sent as a long, unchanged.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.newQueryAppHistory");
            if (isToQuery) {
                object.put("SessionId", "");
            } else {
                object.put("SessionId", chatId);
            }
            object.put("sid", sid);
            object.put("when", when);
            object.put("chatId", chatId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * Sends an agent reply built from chatMessage, which must not be null. Its sessionId goes
     * under SessionId, and the current user's im_icon is read from UserDao at send time and passed
     * through NullUtil.checkNull. Only the JSONException from the puts is caught.
     */
    public void webchat_replyMsg(String sessionId, String sid, WebChatMessage chatMessage,
                                 ResponseListener listener) {
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.replyMsg");
            object.put("sid", sid);
            object.put("visitor", "new");
            object.put("SessionId", chatMessage.sessionId);
            Loger.eTag("content",chatMessage.message);
            // The message is URL-encoded twice with the one-argument URLEncoder.encode, and then
            // %2B becomes %20. For "a b", the first pass gives a+b, the second gives a%2Bb, and
            // the replace yields a%20b. A literal + becomes %2B and then %252B, which does not
            // contain %2B, so it is kept.
            object.put("content", URLEncoder.encode(URLEncoder.encode(chatMessage.message)).replaceAll("%2B", "%20"));
            object.put("contentType", chatMessage.contentType);
            object.put("platform", chatMessage.platform);
            object.put("accessId", chatMessage.accessId);
            object.put("im_icon", NullUtil.checkNull(UserDao.getInstance().getUser().im_icon));
            // firstReply is always false, and timeStamp is the device clock in milliseconds at the
            // moment the payload is built.
            object.put("firstReply", false);
            object.put("timeStamp", System.currentTimeMillis());

            // 声音消息长度
            if (chatMessage.voiceSecond != null && !"".equals(chatMessage.voiceSecond)) {
                object.put("voiceSecond", chatMessage.voiceSecond);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();
        Loger.eTag("sendmsg", content);
        sendPostForMobileAssistant(content, listener);
    }

    /*
     * 获取快捷回复的条目
     */
    public void webchat_getAllQuickReplyList(String sessionId, String account, ResponseListener listener) {
        // Fetches every quick reply with moduleType webchat for the given account.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.getAllQuickReplyList");
            object.put("moduleType", "webchat");
            object.put("account", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /*
     * 根据页签id及内容搜索快捷回复的条目
     */
    public void webchat_searchQuickReplyList(String sessionId, String account_template, String typed,
                                             ResponseListener listener) {
        // Uses the same real_action as webchat_getAllQuickReplyList, narrowed by sending
        // account_template under account and the typed text under content. The payload is logged
        // before it is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.getAllQuickReplyList");
            object.put("moduleType", "webchat");
            object.put("account", account_template);
            object.put("content", typed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();
        Loger.aTag("快捷回复", content);
        sendPostForMobileAssistant(content, listener);
    }

    /**
     * 从web端获取七牛token
     *
     * @param sessionId
     */
    public void getWebChatQiNiuToken(String sessionId, ResponseListener listener) {
        // Requests an upload token through real_action webchat.getImUptoken on the mobile
        // endpoint. The payload is identical to the one getErpQiNiuToken sends.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.getImUptoken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 获取七牛上传token
     *
     * @param sessionId
     * @param fileName
     */
    public void getQiNiuToken(String sessionId, String fileName, ResponseListener listener) {
        // Requests an upload token from BASE_HTTP instead, with the session under ConnectionId and
        // the target fileName in the request.
        JSONObject object = new JSONObject();
        try {
            object.put("ConnectionId", Utils.replaceBlank(sessionId));
            object.put("Action", "qiniu.getUptoken");
            object.put("fileName", fileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPost(object.toString(), listener);
    }


    /**
     * 获取缓存版本
     * @param sessionId
     * @param listener
     */
    public void getDicCacheVersion(String sessionId, ResponseListener listener) {
        // Listener-based twin of getCacheVersion with the same payload. The reply goes to
        // onSuccess on the main thread with no success check.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.getDicCacheVersion");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 更新会话标注
     * @param sessionId
     * @param accessId
     * @param sid
     * @param remark
     * @param listener
     */
    public void webchat_updateWebchatSessionRemark(String sessionId, String accessId, String sid, String remark, ResponseListener listener) {
        // remark is sent under content, with accessId and sid identifying the conversation.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.updateWebchatSessionRemark");
            object.put("accessId", accessId);
            object.put("sid", sid);
            object.put("content", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 剔除会话成员
     * @param sessionId
     * @param _id
     * @param listener
     */
    public void webchat_kickGroupSession(String sessionId, String _id, ResponseListener listener) {
        // Sends only the session and _id, with _id passed as given.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.kickGroupSession");
            object.put("_id", _id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 获取在线坐席
     * @param sessionId
     * @param listener
     */
    public void webchat_getOnlineAgentDic(String sessionId, ResponseListener listener) {
        // Dictionary request with type onlineChannelAgent. It goes through the listener path
        // rather than an Observable, so no HttpParser check is applied before onSuccess.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "common.getDicCache");
            object.put("type", "onlineChannelAgent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 获取接入方式
     * @param sessionId
     * @param listener
     */
    public void webchat_accessChannelAgent(String sessionId, ResponseListener listener) {
        // Dictionary request with type accessChannelAgent, otherwise built the same way as
        // webchat_getOnlineAgentDic.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "common.getDicCache");
            object.put("type", "accessChannelAgent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 查询转接到坐席
     * @param sessionId
     * @param chatId
     * @param toUser
     * @param toUserName
     * @param sid
     * @param listener
     */
    public void webchat_redirectWebchatSession(String sessionId, String chatId, String toUser, String toUserName, String sid, ResponseListener listener) {
        // Transfers the session named by chatId (sent as _id) to toUser and toUserName, with
        // clientType mobile. webchat_redirectWebchatSessionToPeer uses the same real_action with
        // different target keys.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.redirectWebchatSession");
            object.put("_id", chatId);
            object.put("toUser", toUser);
            object.put("toUserName", toUserName);
            object.put("sid", sid);
            object.put("clientType", "mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 查询转接到对等业务
     * @param sessionId
     * @param chatId
     * @param toPeer
     * @param queueId
     * @param sid
     * @param listener
     */
    public void webchat_redirectWebchatSessionToPeer(String sessionId, String chatId, String toPeer, String queueId, String sid, ResponseListener listener) {
        // Differs from webchat_redirectWebchatSession only in the target keys: toPeer and queueId
        // are sent in place of toUser and toUserName.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.redirectWebchatSession");
            object.put("_id", chatId);
            object.put("toPeer", toPeer);
            object.put("queueId", queueId);
            object.put("sid", sid);
            object.put("clientType", "mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 获取渠道信息
     * @param sessionId
     * @param listener
     */
    public void webchat_getChannelDic(String sessionId, ResponseListener listener) {
        // Dictionary request with type channelDic, sent through the mobile endpoint to the
        // listener.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "common.getDicCache");
            object.put("type", "channelDic");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     *查询转接到留言队列
     * @param sessionId
     * @param listener
     */
    public void webchat_getMailQueuesDic(String sessionId, ResponseListener listener) {
        // Dictionary request with type mailQueues, sent through the mobile endpoint to the
        // listener.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "common.getDicCache");
            object.put("type", "mailQueues");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 结束会话方式
     * @param sessionId
     * @param chatId
     * @param finishReason
     * @param finishKey
     * @param sId
     * @param listener
     */
    public void webchat_finishWebchatSession(String sessionId, String chatId, String finishReason, String finishKey, String sId, ResponseListener listener) {
        // chatId goes as _id, and sId is sent under the lowercase key sid. finishReason and
        // finishKey are passed as given, with clientType mobile.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.finishWebchatSession");
            object.put("_id", chatId);
            object.put("finishReason", finishReason);
            object.put("finishKey", finishKey);
            object.put("sid", sId);
            object.put("clientType", "mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 邀请成员
     * @param sessionId
     * @param chatId
     * @param invitedUser
     * @param invitedUserName
     * @param sid
     * @param listener
     */
    public void webchat_inviteGroupSession(String sessionId, String chatId, String invitedUser, String invitedUserName, String sid, ResponseListener listener) {
        // Invites invitedUser, by id and display name, into the session chatId (sent as _id).
        // Unlike the accept and refuse requests, it sends no clientType.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.inviteGroupSession");
            object.put("_id", chatId);
            object.put("invitedUser", invitedUser);
            object.put("invitedUserName",invitedUserName);
            object.put("sid", sid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 邀请成员——取消邀请
     * @param sessionId
     * @param chatId
     * @param listener
     */
    public void webchat_cancelGroupSession(String sessionId, String chatId, ResponseListener listener) {
        // Cancels a pending invitation for chatId. Only _id and the session are sent.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.cancelGroupSession");
            object.put("_id", chatId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 拒绝邀请
     * @param sessionId
     * @param chatId
     * @param listener
     */
    public void webchat_refusedGroupSession(String sessionId, String chatId, ResponseListener listener) {
        // Refuses an invitation for chatId, sent as _id, and marks the client type as mobile.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.refusedGroupSession");
            object.put("_id", chatId);
            object.put("clientType", "mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 接受邀请
     * @param sessionId
     * @param chatId
     * @param toPeer
     * @param invitedUserName
     * @param sid
     * @param listener
     */
    public void webchat_acceptGroupSession(String sessionId, String chatId, String toPeer, String invitedUserName, String sid, ResponseListener listener) {
        // Accepts an invitation: toPeer and invitedUserName are sent with sid, the chat id as _id
        // and clientType mobile.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.acceptGroupSession");
            object.put("_id", chatId);
            object.put("toPeer", toPeer);
            object.put("invitedUserName",invitedUserName);
            object.put("sid", sid);
            object.put("clientType", "mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 评价发送
     * @param sessionId
     * @param chatId
     * @param sid
     * @param currUser
     * @param accessId
     * @param platform
     * @param listener
     */
    public void webchat_pushImCSRInfo(String sessionId, String chatId, String sid, String currUser, String accessId, String platform, ResponseListener listener) {
        // chatId is sent twice, as _id and as SessionId. currUser, accessId and platform are
        // passed as given, and the payload is logged before it is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.pushImCSRInfo");
            object.put("_id", chatId);
            object.put("sid", sid);
            object.put("currUser", currUser);
            object.put("SessionId", chatId);
            object.put("accessId", accessId);
            object.put("platform", platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();

        Loger.aTag("评价发送", content);
        sendPostForMobileAssistant(content, listener);
    }

    /**
     * 添加黑名单
     * @param sessionId
     * @param chatId
     * @param remark
     * @param name
     * @param type
     * @param ip
     * @param listener
     */
    public void webchat_addBlack(String sessionId, String chatId, String remark, String name, String type, String ip, ResponseListener listener) {
        // remark goes under addBlackReason and name under sName. type and ip are added only when
        // type equals ip exactly. For any other value, including null, neither key is sent and the
        // ip argument is ignored.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.addBlack");
            object.put("_id", chatId);
            object.put("addBlackReason", remark);
            object.put("sName", name);
            if ("ip".equals(type)) {
                object.put("type", type);
                object.put("ip", ip);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 通过其他方式结束视频
     * @param sessionId
     * @param chatId
     * @param listener
     */
    public void webchat_cancelVideo(String sessionId, String chatId, ResponseListener listener) {
        // Reports a video cancel through webchat.handlerAgentVideoOperation with operation cancel,
        // originator agent and clientType mobile, for the session chatId sent as _id.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("_id", chatId);
            object.put("real_action", "webchat.handlerAgentVideoOperation");
            object.put("operation", "cancel");
            object.put("originator", "agent");
            object.put("clientType", "mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 电话视频结束，坐席结束视频
     * @param sessionId
     * @param id
     * @param listener
     */
    public void webchat_cancelVideoByPhone(String sessionId, String id, ResponseListener listener) {
        // Sends only the session and _id with the video-interrupt real_action. No clientType is
        // included.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("_id", id);
            object.put("real_action", "webchat.videoChatInterrupt ");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 消息撤销
     * @param sessionId
     * @param sid
     * @param messageId
     * @param listener
     */
    public void IMessageRevode(String sessionId, String sid, String messageId, ResponseListener listener) {
        // Withdraws one message: messageId is sent as _id, and sid identifies the conversation.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.withdrawMessage");
            object.put("sid", sid);
            object.put("_id", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 领取状态查询
     * @param sessionId
     * @param append_id: 需要查询的会话_id
     * @param listener
     */
    public void webchat_GetClaimStatus(String sessionId, String append_id, ResponseListener listener) {
        // Asks for the claim status of one session, with append_id sent as _id.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.mobileGetClaimStatus");
            object.put("_id", append_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 系统公告
     * @param sessionId
     * @param listener
     */
    public void syncSysAnnouncement(String sessionId, ResponseListener listener) {
        // Uses action mobileAssistant.doAction rather than doWebchat, with real_action
        // notify.syncSysAnnouncement.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doAction");
            object.put("real_action", "notify.syncSysAnnouncement");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 一些系统配置
     * @param sessionId
     * @param listener
     */
    public void getGlobleSet(String sessionId, ResponseListener listener) {
        // Requests the channelGlobalSet dictionary through mobileAssistant.doAction with
        // common.getDicCache as the real_action. Most other dictionary requests here (all except
        // getDeptCache) put common.getDicCache directly in action.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doAction");
            object.put("real_action", "common.getDicCache");
            object.put("type", "channelGlobalSet");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();
        Loger.aTag("getGlobleSet", content);
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 清除数量
     * @param sid
     * @param chatId
     * @param sessionId
     * @param listener
     */
    public void clearUnReadMsgNum(String sid, String chatId, String sessionId, ResponseListener listener) {
        // Runs webchat.dealMsg for chatId. Here Utils.replaceBlank is applied to sid and not to
        // sessionId, the reverse of most methods in this class.
        JSONObject object = new JSONObject();
        try {
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.dealMsg");
            object.put("sid", Utils.replaceBlank(sid));
            object.put("_id", chatId);
            object.put("sessionId", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();
        Loger.aTag("clearMsgNum=", content);
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 语音转文字
     * @param sessionId 同时作为userId发送
     * @param accountId
     * @param messageId
     * @param sid
     * @param filePath 语音的资源路径
     * @param listener
     */
    public void sendVoiceToText(String sessionId, String accountId, String messageId, String sid, String filePath, ResponseListener listener) {
        // sessionId is sent as both sessionId and userId after Utils.replaceBlank. The send sits
        // inside the try, so a JSONException means no request and no listener callback, unlike the
        // methods that send after the catch.
        JSONObject object = new JSONObject();
        try {
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.voiceToText");
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("userId", Utils.replaceBlank(sessionId));
            object.put("accountId", accountId);
            object.put("messageId", messageId);
            object.put("sid", sid);
            object.put("filePath", filePath);
            sendPostForMobileAssistant(object.toString(), listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 会话领取
     * @param sessionId
     * @param append_sessionAppId: 需要领取的会话_id
     * @param sid
     * @param toUser
     * @param toUserName
     * @param currUser
     * @param listener
     */
    public void webchat_grabWebchatSession(String sessionId, String append_sessionAppId, String sid, String toUser, String toUserName, String currUser, ResponseListener listener) {
        // Claims the session append_sessionAppId (sent as _id) for toUser and toUserName, also
        // sending currUser, sid and clientType mobile.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.grabWebchatSession");
            object.put("_id", append_sessionAppId);
            object.put("sid", sid);
            object.put("toUser", toUser);
            object.put("toUserName", toUserName);
            object.put("currUser", currUser);
            object.put("clientType", "mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 客户缓存
     */
    public Observable<String> getCustomerCache(final String sessionId) {
        // Customer-template dictionary loader with type custTmpls. It works like getOptionCache
        // but also logs the request and the received body.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("sessionId", Utils.replaceBlank(sessionId));
                    object.put("action", "common.getDicCache");
                    object.put("type", "custTmpls");
                    String content = object.toString();
                    RequestBody body = new FormEncodingBuilder().add("data", content).build();
                    Loger.dTag("sendPost=Mobile=", content);
                    final Request request = new Request.Builder().url(UrlManager.BASE_HTTP_MOBILE).post(body).build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            subscriber.onError(e);
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            // The body is read before the unsubscribe check, so the whole response
                            // is consumed even when the subscriber has already left.
                            final String result = response.body().string();
                            Loger.dTag("获取customer缓存数据",result);
                            if (!subscriber.isUnsubscribed()) {
                                if (HttpParser.getSuccess(result)) {
                                    subscriber.onNext(result);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new IOException("get data failed"));
                                }
                            }
                        }
                    });
                } catch (Exception e) {

                    subscriber.onError(e);

                }
            }
        });
    }

    /**
     * 获取客户列表
     */
    public void queryCustomerListNew(int listType, String sessionId, JSONObject body, int sortOrder, ResponseListener listener) {
        // Adds the session, action and sort keys to the caller's body in place, so a JSONObject
        // passed again already holds them, and any of these keys the caller set is overwritten.
        // For listType 2 and sortOrder -1, the body gains sort {notifyTime: -1}. A JSONException
        // sends nothing and calls no listener.
        try {
            body.put("sessionId", Utils.replaceBlank(sessionId));
            body.put("action", "mobileAssistant.doCustomer");
            body.put("real_action", "customer.queryCustPage2In");
            JSONObject sort = new JSONObject();
            // listType 2 sorts by notifyTime, and every other value sorts by createTime. The sort
            // order is placed inside the sort object, not at the top level.
            if (listType == 2) {
                sort.put("notifyTime", sortOrder);
            } else {
                sort.put("createTime", sortOrder);
            }
            body.put("sort", sort);

            sendPostForMobileAssistant(body.toString(), listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取客户列表
     */
    public void queryCustomerList(String sessionId, JSONObject body, int sortOrder, ResponseListener listener) {
        // Same as queryCustomerListNew without the listType choice. It also modifies the caller's
        // body in place and sends only if no JSONException occurs.
        try {
            body.put("sessionId", Utils.replaceBlank(sessionId));
            body.put("action", "mobileAssistant.doCustomer");
            body.put("real_action", "customer.queryCustPage2In");
            JSONObject sort = new JSONObject();
            // The sort order always goes under createTime in the sort object.
            sort.put("createTime", sortOrder);
            body.put("sort", sort);

            sendPostForMobileAssistant(body.toString(), listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从mobileAssistant中erp获取七牛token
     *
     * @param sessionId
     */
    public void getErpQiNiuToken(String sessionId, ResponseListener listener) {
        // Sends the same payload as getWebChatQiNiuToken, so the two differ only in their method
        // names.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.getImUptoken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 查询客户信息
     */
    public void queryCustomerInfo(String sessionId, String customerId, ResponseListener listener) {
        // Builds a Map and serializes it with JSONWriter rather than JSONObject, so there is no
        // JSONException handler on this path. customerId goes as _id without Utils.replaceBlank,
        // and the payload is logged.
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", Utils.replaceBlank(sessionId));
        params.put("action", "mobileAssistant.doCustomer");
        params.put("real_action", "customer.queryCustInfo");
        params.put("_id", customerId);

        JSONWriter jsonWriter = new JSONWriter();
        String content = jsonWriter.write(params);
        Loger.aTag("queryCustomerInfo", "queryCustomerInfo:" + content);
        sendPostForMobileAssistant(content, listener);
    }

    /**
     * 新增客户
     */
    public void customer_add(String sessionId, HashMap<String, String> map, HashMap<String, JSONArray> createInfo, ResponseListener listener) {
        // Copies the flat field map first and the array map second, both after the fixed keys. A
        // key in createInfo therefore replaces the same key from map, and either map can replace
        // sessionId, action or real_action. For example, map {name: x} and createInfo {phones:
        // [...]} both become top-level keys. Neither map may be null.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doCustomer");
            object.put("real_action", "customer.addCustomer");
            Set<String> fieldKeys = map.keySet();
            for (String key : fieldKeys) {
                object.put(key, map.get(key));
            }
            Set<String> arrayKeys = createInfo.keySet();
            for (String key : arrayKeys) {
                object.put(key, createInfo.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * 定位客户
     * @param sessionId
     * @param customerId
     * @param chatId
     * @param custName
     * @param listener
     */
    public void webchat_locationCustomer(String sessionId, String customerId, String chatId, String custName, ResponseListener listener) {
        // Links a customer to a session: the chat id is sent under callId, not _id, together with
        // customerId and custName.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doWebchat");
            object.put("real_action", "webchat.locationCustomer");
            object.put("customerId", customerId);
            object.put("callId", chatId);
            object.put("custName", custName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostForMobileAssistant(object.toString(), listener);
    }

    /**
     * mobileAssistant-customer_update
     *
     * @param rid
     * @param sessionId
     * @param content
     * @param detailPropertyInfo
     * @param listener
     */
    public void customer_update(String rid, String sessionId, HashMap<String, String> content,
                                HashMap<String, JSONArray> detailPropertyInfo, ResponseListener listener) {
        // Uses the same merge order as customer_add, but categoryId is set from rid last, so
        // neither map can replace it. The payload is logged before it is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("action", "mobileAssistant.doCustomer");
            object.put("real_action", "customer.updateCustomer");
            Set<String> fieldKeys = content.keySet();
            for (String key : fieldKeys) {
                object.put(key, content.get(key));
            }
            Set<String> arrayKeys = detailPropertyInfo.keySet();
            for (String key : arrayKeys) {
                object.put(key, detailPropertyInfo.get(key));
            }
            object.put("categoryId", rid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String string = object.toString();
        Loger.aTag("customer_update", string);
        sendPostForMobileAssistant(string, listener);
    }

    /***
     * dept获取部门缓存rx
     * @param sessionId
     * @return
     */
    public Observable<String> getDeptCache(final String sessionId) {
        // Department dictionary loader. It sends action mobileAssistant.doAction with
        // common.getDicCache as the real_action and type depts, and accepts the body through
        // HttpParser.getSucceed rather than getSuccess.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("sessionId", Utils.replaceBlank(sessionId));
                    object.put("action", "mobileAssistant.doAction");
                    object.put("real_action", "common.getDicCache");
                    object.put("type", "depts");
                    String content = object.toString();
                    RequestBody body = new FormEncodingBuilder().add("data", content).build();
                    final Request request = new Request.Builder().url(UrlManager.BASE_HTTP_MOBILE).post(body).build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            subscriber.onError(e);
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            final String result = response.body().string();

                            if (!subscriber.isUnsubscribed()) {
                                if (HttpParser.getSucceed(result)) {
                                    subscriber.onNext(result);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new IOException("get data failed"));
                                }
                            }
                        }
                    });
                } catch (Exception e) {

                    subscriber.onError(e);

                }
            }
        });
    }

    /**
     * 角色缓存
     *
     * @param sessionId
     * @return
     */
    public Observable<String> getRoleCache(final String sessionId) {
        // Role dictionary loader with type role, with the same shape and HttpParser.getSuccess
        // check as getOptionCache.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("sessionId", Utils.replaceBlank(sessionId));
                    object.put("action", "common.getDicCache");
                    object.put("type", "role");
                    String content = object.toString();
                    RequestBody body = new FormEncodingBuilder().add("data", content).build();
                    final Request request = new Request.Builder().url(UrlManager.BASE_HTTP_MOBILE).post(body).build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            subscriber.onError(e);
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            final String result = response.body().string();

                            if (!subscriber.isUnsubscribed()) {
                                if (HttpParser.getSuccess(result)) {
                                    subscriber.onNext(result);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new IOException("get data failed"));
                                }
                            }
                        }
                    });
                } catch (Exception e) {

                    subscriber.onError(e);

                }
            }
        });
    }

    /**
     * 修改用户信息
     *
     * @param sessionId
     * @param _id
     * @param userName
     * @param email
     * @param phone
     * @param product
     * @param nickName
     * @param listener
     */
    public void editUserInfo(String sessionId, String _id, String userName, String email, String phone,
                             String product, String nickName, ResponseListener listener) {
        // Old-endpoint profile update: userName goes as DisplayName, nickName as NickName, email
        // as Email, phone as Mobile and product as Product, each passed as given. The payload is
        // logged through Loger.d before sendPost.
        JSONObject object = new JSONObject();
        try {
            object.put("ConnectionId", Utils.replaceBlank(sessionId));
            object.put("Action", "editUserInfo");
            object.put("_id", _id);
            object.put("DisplayName", userName);
            object.put("NickName", nickName);
            object.put("Email", email);
            object.put("Mobile", phone);
            object.put("Product", product);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String content = object.toString();
        Loger.d(content);
        sendPost(content, listener);
    }

    /**
     * 更新头像到服务器
     *
     * @param sessionId
     * @param fileKey
     * @param listener
     */
    public void updateUserIcon(String sessionId, String fileKey, ResponseListener listener) {
        // Sends fileKey under IconUrl with action uploadIcon to BASE_HTTP, keyed by the session
        // under ConnectionId.
        JSONObject object = new JSONObject();
        try {
            object.put("ConnectionId", Utils.replaceBlank(sessionId));
            object.put("Action", "uploadIcon");
            object.put("IconUrl", fileKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPost(object.toString(), listener);
    }


    /**
     * 获取客户日志
     * @param sessionId
     * @param customerId
     * @param actionUser
     * @param type
     * @param page
     * @param listener
     */
    public void queryActionLog(String sessionId, String customerId, String actionUser, String type,int page, ResponseListener listener) {
        // Every string argument passes through Utils.replaceBlank. The keys follow the mobile
        // style (action mobileAssistant.doReport with real_action
        // customerReport.queryChangeLogReport), and the request goes out through sendPost, so to
        // UrlManager.BASE_HTTP. Any exception while building, not only a JSONException, is
        // printed, and the partly built object is still sent.
        JSONObject object = new JSONObject();
        try {
            // The page size is fixed at 20.
            object.put("page",page);
            object.put("limit",20);
            object.put("sessionId", Utils.replaceBlank(sessionId));
            object.put("cid", Utils.replaceBlank(customerId));
            object.put("user", Utils.replaceBlank(actionUser));
            object.put("type", Utils.replaceBlank(type));
            object.put("action", "mobileAssistant.doReport");
            object.put("real_action", "customerReport.queryChangeLogReport");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendPost(object.toString(), listener);
    }
}
