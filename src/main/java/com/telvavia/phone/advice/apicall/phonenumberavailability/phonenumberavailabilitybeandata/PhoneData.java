package com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Availability of one phone number: IsAvailable true means no account uses it yet. The Truecaller
 * check answers the same type with the number's status nested under PhoneNoStatus (getData).
 */
public class PhoneData {
    @SerializedName("IsAvailable")
    @Expose
    private Boolean isAvailable;
    @SerializedName("Error")
    @Expose
    private PhoneData.Error error;
    @SerializedName("PhoneNoStatus")
    @Expose
    private PhoneData data;

    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public PhoneData.Error getError() {
        return error;
    }

    public PhoneData getData() {
        return data;
    }

    /**
     * Why a number can't be used, as the screens show it.
     */
    public static class Error {
        @SerializedName("ErrorCode")
        @Expose
        private Integer errorCode;
        @SerializedName("UserMessage")
        @Expose
        private String userMessage;

        public Integer getErrorCode() {
            return errorCode;
        }

        public String getUserMessage() {
            return userMessage;
        }
    }
}
