/*
 * Gson model that holds one int read from the JSON key "AstrologerLiveStreamId"; if the key is
 * missing, the field keeps the int default of 0.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi.notifymebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyMeDataResponse {

    @SerializedName("AstrologerLiveStreamId")
    @Expose
    private int astrologerLiveStreamId;

    public int getAstrologerLiveStreamId() {
        return astrologerLiveStreamId;
    }

    public void setAstrologerLiveStreamId(int astrologerLiveStreamId) {
        this.astrologerLiveStreamId = astrologerLiveStreamId;
    }
}
