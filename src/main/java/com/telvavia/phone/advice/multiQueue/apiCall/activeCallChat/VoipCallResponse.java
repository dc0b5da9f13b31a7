/*
 * Gson model of the VoIP part of an active session: a request id, the channel name and token,
 * acceptance flags, talk time and a user call timeout.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat;

import com.google.gson.annotations.SerializedName;

public class VoipCallResponse {

    /**
     * The field requestId is filled from the JSON key monitorUcid, so a search for the key will
     * not find this field name.
     */
    @SerializedName("monitorUcid")
    private String requestId;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("isAstrologerAccept")
    private Boolean isAstrologerAccept;
    @SerializedName("isCustomerAccept")
    private Boolean isCustomerAccept;

    public int getUserCallTimeout() {
        return userCallTimeout;
    }

    /**
     * A primitive int, so an absent key yields 0; declaring fields after their getters has no
     * effect on Gson.
     */
    @SerializedName("userCallTimeout")
    private int userCallTimeout;

    public String getRequestId() {
        return requestId;
    }

    public String getChannelName() {
        return channelName;
    }

    public Boolean getAstrologerAccept() {
        return isAstrologerAccept;
    }

    public Boolean getCustomerAccept() {
        return isCustomerAccept;
    }
    @SerializedName("talkTime")
    private String talkTime;

    public String getTalkTime() {
        return talkTime;
    }

    public String getChannelToken() {
        return channelToken;
    }

    @SerializedName("channelToken")
    private String channelToken;
}
