/*
 * Uploads a file with the imported UploadManager after fetching an upload token for the session.
 * uploadFile chooses the token endpoint by UploadType. On a successful token reply, dealFileType
 * builds the storage key in the fileKey field and dealUpload starts the upload. The outcome and
 * progress go to the optional OnUploadCallBack. The setters chain, and the account and file name
 * they store feed the key built later.
 */
package com.renrivia.app.cc.manager;

import com.moor.imkf.qiniu.http.ResponseInfo;
import com.moor.imkf.qiniu.storage.UpCompletionHandler;
import com.moor.imkf.qiniu.storage.UpProgressHandler;
import com.moor.imkf.qiniu.storage.UploadManager;
import com.moor.imkf.qiniu.storage.UploadOptions;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.listener.OnUploadCallBack;
import com.renrivia.app.cc.utils.DateFormatUtil;

import java.util.UUID;

import org.json.JSONObject;

public class QiNiuUploadManager {

    private String ConnectionId;
    private String userAccount;
    /**
     * Used as the last key segment only for FILE; every other type overwrites it with a random
     * UUID before building the key.
     */
    private String fileName;
    /**
     * Set when the token arrives and read again by the completion handler, so a second upload
     * started on this instance before the first completes changes the key the first one reports.
     */
    private String fileKey;

    /**
     * Each setter returns this so calls can be chained before uploadFile.
     */
    public QiNiuUploadManager setConnectionId(String ConnectionId){
        this.ConnectionId = ConnectionId;
        return QiNiuUploadManager.this;
    }

    public QiNiuUploadManager setUserAccount(String userAccount) {
        this.userAccount = userAccount;
        return QiNiuUploadManager.this;
    }

    public QiNiuUploadManager setFileName(String fileName) {
        this.fileName = fileName;
        return QiNiuUploadManager.this;
    }

    /**
     * A null fileType makes the enum switch below throw NullPointerException before any request;
     * uploadCallBack may be null, and every use of it is guarded.
     */
    public void uploadFile(String sessionId, final UploadType fileType, final String filePath, final OnUploadCallBack uploadCallBack){
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onFailed() {
                //上传失败，先获取token失败
                if (uploadCallBack != null){
                    uploadCallBack.onGetTokenFailed();
                }
            }

            @Override
            public void onSuccess(String response) {
                // A reply that fails HttpParser.getSucceed is reported as a token failure, the
                // same as a request failure.
                if (HttpParser.getSucceed(response)){
                    // 获取token成功
                    String upToken = HttpParser.getUpToken(response);
                    // 获取文件类型，并拼接对应的key
                    dealFileType(fileType);
                    // 处理上传
                    dealUpload(filePath, upToken, uploadCallBack);
                } else {
                    //上传失败，先获取token失败
                    if (uploadCallBack != null){
                        uploadCallBack.onGetTokenFailed();
                    }
                }
            }
        };
        // IMG, FILE and SOUND take their token from the web chat endpoint, and ICON and BUSINESS
        // from the ERP endpoint.
        switch (fileType){
            case IMG:
            case FILE:
            case SOUND:
                HttpManager.getInstance().getWebChatQiNiuToken(sessionId, listener);
                break;
            case ICON:
            case BUSINESS:
                HttpManager.getInstance().getErpQiNiuToken(sessionId, listener);
                break;
        }

    }

    private void dealFileType(UploadType fileType) {
        switch (fileType){
            case IMG:
                fileName = UUID.randomUUID().toString();
                // Key shape: "kefu/image/", then the getDate string, then the current milliseconds
                // and the UUID, each after a slash.
                fileKey = "kefu/image/" + DateFormatUtil.getDate("yyyy-MM-dd HH:mm:ss") + "/" + System.currentTimeMillis() + "/" + fileName;
                break;
            case FILE:
                // 文件沿用调用方设置的文件名
                fileKey = "kefu/file/"+DateFormatUtil.getDate("yyyy-MM-dd HH:mm:ss")+"/" + System.currentTimeMillis()+"/"+fileName;
                break;
            case SOUND:
                fileName = UUID.randomUUID().toString();
                // Unlike the other types, the sound key uses a date pattern without the time of
                // day.
                fileKey = "kefu/sound/" + DateFormatUtil.getDate("yyyy-MM-dd") + "/" + System.currentTimeMillis()+ "/" + fileName;
                break;
            case ICON:
                fileName = UUID.randomUUID().toString();
                // userAccount is concatenated as given, so if setUserAccount was never called the
                // key starts with "null/icon/".
                fileKey = userAccount + "/icon/" + DateFormatUtil.getDate("yyyy-MM-dd HH:mm:ss") + "/" + System.currentTimeMillis() + "/" + fileName;
                break;
            case BUSINESS:
                fileName = UUID.randomUUID().toString();
                fileKey = userAccount + "/business/" + DateFormatUtil.getDate("yyyy-MM-dd HH:mm:ss") + "/" + System.currentTimeMillis() + "/" + fileName;
                break;
        }
    }

    private void dealUpload(String filePath, String token, final OnUploadCallBack uploadCallBack) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(filePath, fileKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Success reports the fileKey field as it stands at completion, not the key
                // argument handed to this handler.
                if (info.isOK()){
                    if (uploadCallBack != null){
                        uploadCallBack.onUploadSuccess(fileKey);
                    }
                } else {
                    if (uploadCallBack != null){
                        uploadCallBack.onUploadFailed();
                    }
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Example: percent 0.37 gives 37, which is odd and dropped; 0.5 gives 50, which is
                // reported. Callers see only even percentages and may miss some of them.
                int i = (int) (percent * 100);
                if (i % 2 == 0){
                    if (uploadCallBack != null){
                        uploadCallBack.onUploadProgress(i);
                    }
                }
            }
        }, null));
    }
}
