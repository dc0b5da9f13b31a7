/*
 * Gson model for the kundli-delete reply, mapping only its "Message" text; Gson ignores any other
 * keys in the JSON.
 */
package com.telvavia.phone.advice.apicall.deletekundli.beandatadelete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseCalrolixDeleteResponse {

    @SerializedName("Message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
