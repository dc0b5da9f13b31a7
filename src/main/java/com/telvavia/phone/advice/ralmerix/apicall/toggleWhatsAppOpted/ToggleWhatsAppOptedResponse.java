package com.telvavia.phone.advice.ralmerix.apicall.toggleWhatsAppOpted;

import com.google.gson.annotations.SerializedName;

/**
 * The type ApicallInterface names for this endpoint's body: the server's message about the
 * toggle (null when the answer carries none).
 */
public class ToggleWhatsAppOptedResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
