/*
 * Keeps the Data, Message and Status keys of the phone consult validation reply; Data is parsed
 * into Dataresponse from this package.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the phone consult validation answer.
 */
public class PhoneConsultResponsen {
    /**
     * Null if Data is absent; Gson ignores any key not mapped here.
     */
    @SerializedName("Data")
    @Expose
    private Dataresponse data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public Dataresponse getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
