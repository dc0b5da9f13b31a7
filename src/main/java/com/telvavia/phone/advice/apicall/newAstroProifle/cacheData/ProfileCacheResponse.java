/*
 * Outer envelope of the profile cache reply: the profile payload plus the server's message and
 * status strings.
 */
package com.telvavia.phone.advice.apicall.newAstroProifle.cacheData;

import com.google.gson.annotations.SerializedName;

public class ProfileCacheResponse {

    /**
     * Null when the reply carries no Data object.
     */
    @SerializedName("Data")
    private ProfileCacheData data;
    @SerializedName("Message")
    private String message;
    @SerializedName("Status")
    private String status;

    public ProfileCacheData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
