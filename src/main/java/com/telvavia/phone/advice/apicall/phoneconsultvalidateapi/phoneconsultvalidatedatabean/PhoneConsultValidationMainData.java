/*
 * Keeps the Data, Message and Status keys of the phone consultation validation reply, with Data
 * parsed into MainData from this package.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidateapi.phoneconsultvalidatedatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the phone consultation validation answer.
 */
public class PhoneConsultValidationMainData {
    /**
     * Null when the reply has no Data key; unknown keys are dropped.
     */
    @SerializedName("Data")
    @Expose
    private MainData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public MainData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
