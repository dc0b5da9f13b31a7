/*
 * A read-only amount with the same four JSON keys as Balance, held by JoinQueueValidationSummary.
 * It has no setters, so its fields are filled only when Gson deserializes it.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsultationCharge implements Serializable {

    @SerializedName("currency")
    private String currency;
    @SerializedName("currencySign")
    private String currencySign;
    /**
     * Null when the key is absent, since it is a boxed Double.
     */
    @SerializedName("value")
    private Double value;
    @SerializedName("valueStr")
    private String valueStr;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public Double getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }
}
