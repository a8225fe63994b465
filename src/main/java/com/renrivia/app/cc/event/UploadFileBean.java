/*
 * Plain mutable holder. Both fields start null, are set only through the setters, and are never
 * validated.
 */
package com.renrivia.app.cc.event;

/**
 * 一个已上传的附件：显示的文件名和它在文件服务器上的 key。
 */
public class UploadFileBean {

    private String fileName;
    private String fileKey;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }
}
