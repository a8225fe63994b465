package com.renrivia.app.cc.utils.luban;

/**
 * <pre>
 *     desc   : 文件压缩回调
 * </pre>
 */
public interface ImageCompressCallBack {
    /**
     * LubanUtil forwards compression start here, before any result.
     */
    void onStart();

    void onSucceed(String path);

    /**
     * msg may be null, since it comes from Throwable.getMessage().
     */
    void onFailure(String msg);
}
