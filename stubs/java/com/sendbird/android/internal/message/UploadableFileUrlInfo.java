package com.sendbird.android.internal.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the chat SDK's uploaded-file info (not served): where an uploaded file lives and what the
 * upload answered (thumbnails, auth, size) with the name and type sent. A size of -1 means unknown.
 */
public class UploadableFileUrlInfo {
    private final String fileUrl;
    private final JsonArray thumbnails;
    private final boolean requireAuth;
    private final int fileSize;
    private final String fileName;
    private final String fileType;

    public UploadableFileUrlInfo(String fileUrl, JsonArray thumbnails, boolean requireAuth, int fileSize,
                                 String fileName, String fileType) {
        this.fileUrl = fileUrl;
        this.thumbnails = thumbnails;
        this.requireAuth = requireAuth;
        this.fileSize = fileSize;
        this.fileName = fileName;
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public JsonArray getThumbnails() {
        return thumbnails;
    }

    public boolean getRequireAuth() {
        return requireAuth;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    /** A copy holding the same values (the thumbnails array copied too). */
    public UploadableFileUrlInfo copy() {
        return new UploadableFileUrlInfo(fileUrl, thumbnails == null ? null : thumbnails.deepCopy(), requireAuth,
                fileSize, fileName, fileType);
    }

    /** One entry of a message's files: url, name, type, size, thumbnails and require_auth; nulls left out. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("url", fileUrl);
        if (fileName != null) json.addProperty("file_name", fileName);
        if (fileType != null) json.addProperty("file_type", fileType);
        json.addProperty("file_size", fileSize);
        if (thumbnails != null) json.add("thumbnails", thumbnails);
        json.addProperty("require_auth", requireAuth);
        return json;
    }

    @Override
    public String toString() {
        return "UploadableFileUrlInfo(fileUrl=" + fileUrl + ", thumbnails=" + thumbnails + ", requireAuth=" + requireAuth
                + ", fileSize=" + fileSize + ", fileName=" + fileName + ", fileType=" + fileType + ")";
    }
}
