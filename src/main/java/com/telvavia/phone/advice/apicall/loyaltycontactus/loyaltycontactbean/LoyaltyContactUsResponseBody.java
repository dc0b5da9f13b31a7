/*
 * Gson fills this loyalty contact-us reply; with getters only, its values come solely from
 * parsing.
 */
package com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyContactUsResponseBody {

    /**
     * Boxed, so null when Data is absent; unboxing it then throws.
     */
    @SerializedName("Data")
    @Expose
    private Boolean data;
    @SerializedName("Message")
    @Expose
    private String message;

    public Boolean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
