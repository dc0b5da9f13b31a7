/*
 * Keeps the Data, Message and Status keys of the privacy policy reply, with Data parsed into the
 * nested class below.
 */
package com.telvavia.phone.advice.apicall.privacypolicyapicall.privacypolicybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the privacy policy answer; Data.Content is the HTML text.
 */
public class MainDataPrivacyPolicy {
    @SerializedName("Data")
    @Expose
    private MainDataPrivacyPolicy.Data data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public MainDataPrivacyPolicy.Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The policy text.
     */
    public static class Data {
        /**
         * The nested class is static, so Gson can create it without an outer MainDataPrivacyPolicy
         * instance; Content is null when missing.
         */
        @SerializedName("Content")
        @Expose
        private String content;

        public String getContent() {
            return content;
        }
    }
}
