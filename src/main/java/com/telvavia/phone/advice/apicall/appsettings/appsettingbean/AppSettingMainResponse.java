package com.telvavia.phone.advice.apicall.appsettings.appsettingbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the app-setting reply; the keys are under "Data".
 */
public class AppSettingMainResponse {

    @SerializedName("Data")
    @Expose
    private AppSettingData data;

    public AppSettingData getData() {
        return data;
    }
}
