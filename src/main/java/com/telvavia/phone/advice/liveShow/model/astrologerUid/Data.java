/*
 * Holds one record that Gson fills from JSON, matching each key named in a SerializedName to its
 * field. It links an astrologer login to a live stream and a UId string with a creation date; with
 * no setters, callers only read these values.
 */
package com.telvavia.phone.advice.liveShow.model.astrologerUid;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("AstrologerLoginId")
    private int astrologerLoginId;
    @SerializedName("LiveStreamId")
    private int liveStreamId;

    @SerializedName("AgoraUId")
    private String agoraUId;
    @SerializedName("CreatedDate")
    private String createdDate;

    public String getAgoraUId() {
        return agoraUId;
    }

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getLiveStreamId() {
        return liveStreamId;
    }
}
