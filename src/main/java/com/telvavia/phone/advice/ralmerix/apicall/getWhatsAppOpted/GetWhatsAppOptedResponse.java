package com.telvavia.phone.advice.ralmerix.apicall.getWhatsAppOpted;

import com.google.gson.annotations.SerializedName;

/**
 * The type ApicallInterface names for this endpoint's body: whether the user opted in to WhatsApp
 * messages (data; null when the answer carries none).
 */
public class GetWhatsAppOptedResponse {
    @SerializedName("data")
    private Boolean data;

    public Boolean getData() {
        return data;
    }
}
