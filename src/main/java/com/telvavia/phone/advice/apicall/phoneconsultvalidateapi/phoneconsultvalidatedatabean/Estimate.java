package com.telvavia.phone.advice.apicall.phoneconsultvalidateapi.phoneconsultvalidatedatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How long the wallet lets the consultation run.
 */
public class Estimate {
    @SerializedName("MaxDuration")
    @Expose
    private String maxDuration;

    public String getMaxDuration() {
        return maxDuration;
    }
}
