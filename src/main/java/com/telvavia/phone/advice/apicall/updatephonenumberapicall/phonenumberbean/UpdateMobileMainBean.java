/*
 * Holds one parsed phone number update reply; Gson fills Data, Message and Status, and Data is the
 * nested class below, holding the phone number and country id.
 */
package com.telvavia.phone.advice.apicall.updatephonenumberapicall.phonenumberbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the phone number update answer.
 */
public class UpdateMobileMainBean {
    /**
     * The qualified name UpdateMobileMainBean.Data makes clear the nested class is meant, not any
     * Data class elsewhere.
     */
    @SerializedName("Data")
    @Expose
    private UpdateMobileMainBean.Data data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public UpdateMobileMainBean.Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The number now on the account.
     */
    public static class Data {
        /**
         * Null when the reply's Data has no PhoneNumber key.
         */
        @SerializedName("PhoneNumber")
        @Expose
        private String phoneNumber;
        /**
         * Kept as text, not a number.
         */
        @SerializedName("CountryId")
        @Expose
        private String countryId;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getCountryId() {
            return countryId;
        }
    }
}
