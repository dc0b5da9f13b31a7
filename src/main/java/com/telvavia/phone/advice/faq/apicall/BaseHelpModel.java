package com.telvavia.phone.advice.faq.apicall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for this endpoint's reply under the capitalised keys; a key missing from the
 * response leaves its field null.
 */
public class BaseHelpModel {
    @SerializedName("Status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
