package com.sendbird.android.params;

import com.sendbird.android.message.UploadableFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat SDK's params of a message with several files (not served): the files to send,
 * each a URL or a local file, which are uploaded one after another before the message goes out.
 */
public class MultipleFilesMessageCreateParams extends BaseMessageCreateParams {
    private List<UploadableFileInfo> uploadableFileInfoList = new ArrayList<>();

    public MultipleFilesMessageCreateParams() {
    }

    public MultipleFilesMessageCreateParams(List<UploadableFileInfo> uploadableFileInfoList) {
        this.uploadableFileInfoList = new ArrayList<>(uploadableFileInfoList);
    }

    public List<UploadableFileInfo> getUploadableFileInfoList() {
        return uploadableFileInfoList;
    }

    @Override
    public String toString() {
        return "MultipleFilesMessageCreateParams(uploadableFileInfoList=" + uploadableFileInfoList + ", "
                + super.toString() + ")";
    }
}
