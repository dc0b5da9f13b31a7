package com.sendbird.android.message;

import com.sendbird.android.internal.message.UploadableFileUrlInfo;

import java.util.List;

import app.core.DeleteResult;

/**
 * Stand-in for the chat SDK's file to send (not served): a URL (DeleteSuccess) or a local File to upload
 * (DeleteFailure), its name, type and thumbnail sizes, and once uploaded, what the upload answered.
 */
public class UploadableFileInfo {
    private final DeleteResult fileUrlOrFile;
    private final String fileName;
    private final String fileType;
    private final List<ThumbnailSize> thumbnailSizes;
    private UploadableFileUrlInfo uploadableFileUrlInfo;

    public UploadableFileInfo(DeleteResult fileUrlOrFile, String fileName, String fileType,
                              List<ThumbnailSize> thumbnailSizes) {
        this.fileUrlOrFile = fileUrlOrFile;
        this.fileName = fileName;
        this.fileType = fileType;
        this.thumbnailSizes = thumbnailSizes;
    }

    public DeleteResult getFileUrlOrFile() {
        return fileUrlOrFile;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public List<ThumbnailSize> getThumbnailSizes() {
        return thumbnailSizes;
    }

    /** Null until the file is uploaded (or when it was given as a URL). */
    public UploadableFileUrlInfo getUploadableFileUrlInfo() {
        return uploadableFileUrlInfo;
    }

    public void setUploadableFileUrlInfo(UploadableFileUrlInfo uploadableFileUrlInfo) {
        this.uploadableFileUrlInfo = uploadableFileUrlInfo;
    }

    @Override
    public String toString() {
        return "UploadableFileInfo(fileUrlOrFile=" + fileUrlOrFile + ", fileName=" + fileName + ", fileType=" + fileType
                + ", thumbnailSizes=" + thumbnailSizes + ", uploadableFileUrlInfo=" + uploadableFileUrlInfo + ")";
    }
}
