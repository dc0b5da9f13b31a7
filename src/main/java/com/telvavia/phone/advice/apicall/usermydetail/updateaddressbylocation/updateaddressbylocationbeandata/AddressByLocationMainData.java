/*
 * Keeps the answer's Message and Status text and nothing else. Status is held as a string rather
 * than a number or flag, and both read null when the server omits them.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.updateaddressbylocationbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the address update by place answer.
 */
public class AddressByLocationMainData {
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
