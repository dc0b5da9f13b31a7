/*
 * Holds only the Message and Status keys as strings. Gson sets the private fields directly, since
 * there are no setters, and ignores any other key in the answer.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.updateaddressbygeocoordinatebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the address update by coordinates answer.
 */
public class AddressByGeoCoorder {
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
