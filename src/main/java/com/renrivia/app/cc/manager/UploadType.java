package com.renrivia.app.cc.manager;

/**
 * IMG, FILE and SOUND use the web chat token; ICON and BUSINESS use the ERP token.
 */
public enum UploadType {
    IMG,        //图片
    FILE,       //文件
    SOUND,      //音频
    ICON,       //头像
    BUSINESS
}
