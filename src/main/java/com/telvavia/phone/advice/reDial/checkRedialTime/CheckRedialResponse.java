/*
 * Gson envelope for the redial-check reply, holding the "Status" string and the "Data" payload;
 * absent keys leave both fields null.
 */
package com.telvavia.phone.advice.reDial.checkRedialTime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckRedialResponse implements Serializable {

    @SerializedName("Data")
    private Data data;

    @SerializedName("Status")
    private String status;

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
