package com.sendbird.android.params;

/**
 * Stand-in for the chat SDK's params of a file message scheduled for later (not served): the file's URL,
 * name, size and MIME type, read by a scheduled file message before its own parsed values.
 */
public class ScheduledFileMessageCreateParams extends BaseMessageCreateParams {
    private String fileUrl;
    private String fileName;
    private Integer fileSize;
    private String mimeType;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
