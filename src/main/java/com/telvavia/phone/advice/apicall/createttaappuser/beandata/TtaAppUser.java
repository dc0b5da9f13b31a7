package com.telvavia.phone.advice.apicall.createttaappuser.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app install as the server registered it; a null registration id means the push token is not sent yet.
 */
public class TtaAppUser {

    @SerializedName("GcmRegistrationId")
    @Expose
    private String gcmRegistrationId;

    public String getGcmRegistrationId() {
        return gcmRegistrationId;
    }
}
