/*
 * Gson-mapped details of a redial consultation: names, login id, profile image, session id and a
 * redial flag. The whole object is serializable so it can be passed between components.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedialResponse implements Serializable   {
    @SerializedName("astrologerName")
    private String astrologerName;
    @SerializedName("userName")
    private String userName;
    /**
     * A primitive int, so a missing or null key leaves 0 rather than null.
     */
    @SerializedName("astrologerLoginId")
    private int astrologerLoginId;
    @SerializedName("astrologerProfileImage")
    private String astrologerProfileImage;
    @SerializedName("callSessionId")
    private int callSessionId;
    /**
     * A boxed Boolean, so an absent key leaves null, and unboxing getRedialConsultation's result
     * would then throw NullPointerException.
     */
    @SerializedName("isRedialConsultation")
    private Boolean isRedialConsultation;

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public String getAstrologerProfileImage() {
        return astrologerProfileImage;
    }

    public int getCallSessionId() {
        return callSessionId;
    }

    public Boolean getRedialConsultation() {
        return isRedialConsultation;
    }

    public String getUserName() {
        return userName;
    }
}
