package com.telvavia.phone.advice.contactUs.apicall.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of the contact-us details endpoint: its data, null when the server sent none.
 */
public class BaseContactResponeModel {
    @SerializedName("data")
    @Expose
    private ContactUsData data;

    public ContactUsData getData() {
        return data;
    }
}
