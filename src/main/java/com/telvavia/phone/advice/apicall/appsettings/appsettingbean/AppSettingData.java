/*
 * Wraps the list parsed from the KeyDetail key; getData returns it as parsed, in reply order, or
 * null when the key is missing.
 */
package com.telvavia.phone.advice.apicall.appsettings.appsettingbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AppSettingData {

    @SerializedName("KeyDetail")
    @Expose
    private List<KeyDetail> keyDetail;

    public List<KeyDetail> getKeyDetail() {
        return keyDetail;
    }
}
