/*
 * Gson fills only the Data key, and getData returns null when the reply lacks it, so callers check
 * before reading.
 */
package com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptOrRejectMainData {

    @SerializedName("Data")
    @Expose
    private AcceptOrRejectData data;

    public AcceptOrRejectData getData() {
        return data;
    }
}
