/*
 * Keeps the Data, Message and Status keys of the number check reply, with Data parsed into
 * PhoneData, which carries its own Error and nested PhoneNoStatus below it.
 */
package com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the phone number availability response.
 */
public class MainDataAvailabilPhoneNumber {
    /**
     * Null when the key is absent.
     */
    @SerializedName("Data")
    @Expose
    private PhoneData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public PhoneData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
