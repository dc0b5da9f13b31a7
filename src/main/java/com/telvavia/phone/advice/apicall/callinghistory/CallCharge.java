/*
 * Gson model holding one call charge as the display string the server sends under the "ValueStr"
 * key.
 */
package com.telvavia.phone.advice.apicall.callinghistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallCharge {

    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    public String getValueStr() {
        return valueStr;
    }
}
