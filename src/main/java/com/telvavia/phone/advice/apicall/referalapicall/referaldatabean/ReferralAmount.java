/*
 * Carries a referral amount twice: as a number for arithmetic and as ready-made display text.
 */
package com.telvavia.phone.advice.apicall.referalapicall.referaldatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Amount a referral earns, as the screen shows it.
 */
public class ReferralAmount {
    /**
     * Boxed Double, so a missing Value stays null rather than 0, and unboxing it unchecked throws.
     */
    @SerializedName("Value")
    @Expose
    private Double value;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    public Double getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }
}
