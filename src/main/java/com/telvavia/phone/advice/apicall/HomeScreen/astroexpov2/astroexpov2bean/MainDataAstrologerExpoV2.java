package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the home-screen expo reply. Message is typed Object, so any JSON value type parses.
 */
public class MainDataAstrologerExpoV2 {

    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("Message")
    @Expose
    private Object message;

    public Data getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }
}
