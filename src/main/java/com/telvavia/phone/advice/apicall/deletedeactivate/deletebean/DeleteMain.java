package com.telvavia.phone.advice.apicall.deletedeactivate.deletebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data is read only for presence, so its JSON type is left open.
 */
public class DeleteMain {

    @SerializedName("Data")
    @Expose
    private Object data;
    @SerializedName("Message")
    @Expose
    private String message;

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
