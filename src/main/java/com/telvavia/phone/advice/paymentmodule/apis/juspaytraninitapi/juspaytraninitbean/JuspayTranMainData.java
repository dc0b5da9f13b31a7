package com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for this endpoint's reply under the capitalised keys; a key missing from the
 * response leaves its field null.
 */
public class JuspayTranMainData {
    @SerializedName("Data")
    @Expose
    private JuspayTranInitData data;

    public JuspayTranInitData getData() {
        return data;
    }
}
