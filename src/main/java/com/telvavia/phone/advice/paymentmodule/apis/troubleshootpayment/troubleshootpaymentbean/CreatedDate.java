/*
 * Gson fills the three strings from the keys Value, DateStr and TimeStr. Each getter returns its
 * field unchanged, so a key missing from the reply reads back as null.
 */
package com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** When a troubleshot recharge order was created, as the server formats it. */
public class CreatedDate {
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("DateStr")
    @Expose
    private String dateStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;

    public String getValue() {
        return value;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
