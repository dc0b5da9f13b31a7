/*
 * Gson response holding the "Status" string; the counting call never reads it.
 */
package com.telvavia.phone.advice.apicall.cleverTapLogin;

import com.google.gson.annotations.SerializedName;

public class CleverTapLoginsResponse {

    public String getStatus() {
        return status;
    }

    @SerializedName("Status")
    private String status;
}
