/*
 * Gson model pairing a comment's text with its sent time, both kept as raw strings from the
 * Comments and SentTime keys; @Expose matters only for a Gson built to exclude unannotated fields.
 */
package com.telvavia.phone.advice.liveShow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentStoreData {

    @Expose
    @SerializedName("Comments")
    private String Comments;

    @Expose
    @SerializedName("SentTime")
    private String SentTime;

    public String getComments() {
        return Comments;
    }

    public String getSentTime() {
        return SentTime;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public void setSentTime(String sentTime) {
        SentTime = sentTime;
    }
}
