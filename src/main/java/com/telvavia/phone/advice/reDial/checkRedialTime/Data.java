/*
 * Gson model of the redial-check payload: whether a redial applies, the call log id, user and
 * astrologer names and ids, a profile image, a message and timing strings. Keys must match the
 * JSON exactly, including the lowercase "message" and "timer", and a missing key leaves false, 0
 * or null. Being Serializable lets RedialTimeOutBottomSheetArgs store it in a Bundle.
 */
package com.telvavia.phone.advice.reDial.checkRedialTime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

    @SerializedName("IsRedialApplicable")
    private boolean isRedialApplicable;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("AstrologerFirstName")
    private String astrologerFirstName;

    @SerializedName("AstrologerLastName")
    private String astrologerLastName;

    @SerializedName("CallLogId")
    private int callLogId;

    @SerializedName("message")
    private String message;

    /**
     * "timer" and "TimeDurationLeft" are kept as raw strings; nothing here parses them into
     * numbers.
     */
    @SerializedName("timer")
    private String timer;

    @SerializedName("UserNameInitial")
    private String userNameInitial;

    @SerializedName("AstroProfileImage")
    private String astroProfileImage;

    @SerializedName("AstrologerLoginId")
    private int astrologerLoginId;

    @SerializedName("TimeDurationLeft")
    private String timeDurationLeft;

    /**
     * Returns false when the key was absent, which looks the same as an explicit false.
     */
    public boolean isIsRedialApplicable() {
        return isRedialApplicable;
    }

    public String getUserName() {
        return userName;
    }

    public String getAstrologerFirstName() {
        return astrologerFirstName;
    }

    public String getAstrologerLastName() {
        return astrologerLastName;
    }

    public int getCallLogId() {
        return callLogId;
    }

    public String getMessage() {
        return message;
    }

    public String getTimer() {
        return timer;
    }

    public String getUserNameInitial() {
        return userNameInitial;
    }

    public String getAstroProfileImage() {
        return astroProfileImage;
    }

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getTimeDurationLeft() {
        return timeDurationLeft;
    }
}
