/*
 * Models the response part of the join-free-consultation data. Its name matches Retrofit's
 * Response, which is why the API call class writes retrofit2.Response in full.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinFreeQueueConsult;

import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("astrologerLoginId")
    private int astrologerLoginId;
    @SerializedName("astrologerName")
    private String astrologerName;
    @SerializedName("astrologerProfileImage")
    private String astrologerProfileImage;
    /**
     * Gson leaves this false when the key is absent, so a missing flag reads the same as an
     * explicit false.
     */
    @SerializedName("isUserAlreadyOnConsultation")
    private boolean isUserAlreadyOnConsultation;

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public String getAstrologerProfileImage() {
        return astrologerProfileImage;
    }

    public boolean isUserAlreadyOnConsultation() {
        return isUserAlreadyOnConsultation;
    }
}
