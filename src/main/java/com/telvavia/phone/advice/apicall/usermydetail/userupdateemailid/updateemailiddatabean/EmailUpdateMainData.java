/*
 * Gson parses the Data object into the nested Data class and keeps Message and Status as strings.
 * The nested class is static, so it is built without an outer instance, and every field is filled
 * only by Gson.
 */
package com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid.updateemailiddatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the email update answer.
 */
public class EmailUpdateMainData {
    @SerializedName("Data")
    @Expose
    private EmailUpdateMainData.Data data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public EmailUpdateMainData.Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The email address now on the account.
     */
    public static class Data {
        @SerializedName("EmailAddress")
        @Expose
        private String emailAddress;
        /**
         * Boxed Boolean, so it is null when the key is absent, which is not the same as false.
         */
        @SerializedName("IsEmailAddressVerified")
        @Expose
        private Boolean isEmailAddressVerified;

        public String getEmailAddress() {
            return emailAddress;
        }

        public Boolean getIsEmailAddressVerified() {
            return isEmailAddressVerified;
        }
    }
}
