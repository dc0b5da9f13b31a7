/*
 * Gson model of the join result payload: the astrologer joined, the queue position, whether the
 * user is already on a consultation, and redial details.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.dataClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataResponse implements Serializable {

    @SerializedName("isUserAlreadyOnConsultation")
    boolean isUserAlreadyOnConsultation;

    @SerializedName("redialMessage")
    String redialMessage;

    @SerializedName("astrologerLoginId")
    private int astrologerLoginId;

    @SerializedName("astrologerName")
    private String astrologerName;

    /**
     * The primitive int and boolean fields read 0 or false when their key is missing. A
     * queueNumber of 0 can therefore mean the key was absent as well as a real value.
     */
    @SerializedName("queueNumber")
    private int queueNumber;

    @SerializedName("redialWaitTime")
    private int redialWaitTime;

    @SerializedName("astroProfileImage")
    private String astroProfileImage;

    @SerializedName("isRedialAllowed")
    private boolean isRedialAllowed;

    public String getAstroProfileImage() {
        return astroProfileImage;
    }

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public int getQueueNumber() {
        return queueNumber;
    }

    public String getRedialMessage() {
        return redialMessage;
    }

    public int getRedialWaitTime() {
        return redialWaitTime;
    }

    public boolean isIsRedialAllowed() {
        return isRedialAllowed;
    }

    public boolean isUserAlreadyOnConsultation() {
        return isUserAlreadyOnConsultation;
    }

    /**
     * The only setter here, which lets a caller replace the server's redial text after parsing.
     */
    public void setRedialMessage(String redialMessage) {
        this.redialMessage = redialMessage;
    }
}
