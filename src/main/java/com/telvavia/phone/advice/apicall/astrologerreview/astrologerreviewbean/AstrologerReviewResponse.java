/*
 * Gson maps only the Data key here, and getData is null when the review reply has no such key.
 */
package com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerReviewResponse {

    @SerializedName("Data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
