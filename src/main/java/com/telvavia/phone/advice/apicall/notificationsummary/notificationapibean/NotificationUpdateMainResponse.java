/*
 * Holds the Data, Message and Status keys of the notification list reply, with Data parsed into
 * NotificationUpdateDataResponse.
 */
package com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the notification list answer.
 */
public class NotificationUpdateMainResponse {
    /**
     * Null when the key is absent, so check it before use.
     */
    @SerializedName("Data")
    @Expose
    private NotificationUpdateDataResponse data;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Status arrives as a string, not as a number or flag.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    public NotificationUpdateDataResponse getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
