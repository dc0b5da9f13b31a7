package com.sendbird.android.params;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdInvalidArgumentsException;
import com.sendbird.android.message.ThumbnailSize;
import com.sendbird.android.message.UploadableFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.DeleteFailure;
import app.core.DeleteResult;
import app.core.DeleteSuccess;

/**
 * Stand-in for the chat SDK's file message params (not served): a local file to upload or the URL of one
 * already online (the URL wins), its name, MIME type, size and the thumbnail sizes wanted. Kept as JSON
 * the file is written as its path, so a resend finds it again.
 */
public class FileMessageCreateParams extends BaseMessageCreateParams {
    private transient File file;
    private String filePath;
    private String fileUrl;
    private String fileName;
    private String mimeType;
    private Integer fileSize;
    private List<ThumbnailSize> thumbnailSizes;
    private transient UploadableFileInfo uploadableFileInfo;

    public FileMessageCreateParams() {
    }

    public FileMessageCreateParams(File file) {
        setFile(file);
    }

    private FileMessageCreateParams(FileMessageCreateParams other) {
        super(other);
        this.file = other.file;
        this.filePath = other.filePath;
        this.fileUrl = other.fileUrl;
        this.fileName = other.fileName;
        this.mimeType = other.mimeType;
        this.fileSize = other.fileSize;
        this.thumbnailSizes = other.thumbnailSizes == null ? null : new ArrayList<>(other.thumbnailSizes);
    }

    public File getFile() {
        if (file == null && filePath != null) {
            file = new File(filePath);
        }
        return file;
    }

    public void setFile(File file) {
        this.file = file;
        this.filePath = file == null ? null : file.getPath();
    }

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

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public List<ThumbnailSize> getThumbnailSizes() {
        return thumbnailSizes;
    }

    public void setThumbnailSizes(List<ThumbnailSize> thumbnailSizes) {
        this.thumbnailSizes = thumbnailSizes;
    }

    /**
     * The URL as a DeleteSuccess when one is set, else the file as a DeleteFailure.
     *
     * @throws SendbirdException (800110) when neither is set
     */
    public DeleteResult getFileUrlOrFile() throws SendbirdException {
        if (fileUrl != null && !fileUrl.isEmpty()) {
            return new DeleteSuccess(fileUrl);
        }
        File localFile = getFile();
        if (localFile != null) {
            return new DeleteFailure(localFile);
        }
        throw new SendbirdInvalidArgumentsException("At least one of file or fileUrl in FileMessageCreateParams should be set.");
    }

    /** The file to send with its name, type and thumbnail sizes, made once and then reused. */
    public UploadableFileInfo getOrCreateUploadableFileInfo() throws SendbirdException {
        if (uploadableFileInfo == null) {
            uploadableFileInfo = new UploadableFileInfo(getFileUrlOrFile(), fileName, mimeType, thumbnailSizes);
        }
        return uploadableFileInfo;
    }

    /** A copy the sender can keep while the caller goes on changing this one. */
    public FileMessageCreateParams copy() {
        return new FileMessageCreateParams(this);
    }

    @Override
    public String toString() {
        return "FileMessageCreateParams(file=" + filePath + ", fileUrl=" + fileUrl + ", fileName=" + fileName
                + ", mimeType=" + mimeType + ", fileSize=" + fileSize + ", thumbnailSizes=" + thumbnailSizes
                + ", " + super.toString() + ")";
    }
}
