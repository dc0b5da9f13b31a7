/*
 * Pairs an access token with the AppUser it belongs to, read from or written to JSON through the
 * named keys.
 */
package com.telvavia.phone.advice.apicall.createapp.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataCreateapp {

    /**
     * Null when the key is absent from the JSON.
     */
    @SerializedName("AccessToken")
    @Expose
    private String accessToken;
    @SerializedName("AppUser")
    @Expose
    private AppUser appUser;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public AppUser getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

}
