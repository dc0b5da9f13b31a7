/*
 * Wrapper for the RefereshToken object in the start-up payload. Gson copies its single
 * RefreshedToken key into a string, which is null when the key is absent.
 */
package com.telvavia.phone.advice.horoscope.apicall.apprefreshtoken.appstartupbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefereshToken {

    @SerializedName("RefreshedToken")
    @Expose
    private String refreshedToken;

    public String getRefreshedToken() {
        return refreshedToken;
    }

    public void setRefreshedToken(String refreshedToken) {
        this.refreshedToken = refreshedToken;
    }

}
