/*
 * Gson-mapped holder for a single refreshed token string, read from the JSON key "RefreshedToken"
 * and null when that key is absent.
 */
package com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlyRefreshTokenBean  {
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
