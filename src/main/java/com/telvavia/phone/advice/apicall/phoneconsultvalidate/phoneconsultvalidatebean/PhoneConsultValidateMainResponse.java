/*
 * Keeps the Data, Message and Status keys of this validation reply, with Data parsed into
 * PhoneConsultMainResponse rather than the Dataresponse used by PhoneConsultResponsen.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the older phone consult validation answer.
 */
public class PhoneConsultValidateMainResponse {
    /**
     * Null when absent, so check it before use.
     */
    @SerializedName("Data")
    @Expose
    private PhoneConsultMainResponse data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public PhoneConsultMainResponse getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
