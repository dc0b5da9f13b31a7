package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for this endpoint's reply under the capitalised keys; a key missing from the
 * response leaves its field null.
 */
public class LiveStreamApiMainResponse {
    @SerializedName("Data")
    @Expose
    private LiveStreamAstrologerBeanData data;

    public LiveStreamAstrologerBeanData getData() {
        return data;
    }
}
