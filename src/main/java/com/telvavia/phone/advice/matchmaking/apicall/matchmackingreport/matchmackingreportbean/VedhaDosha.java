package com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these from the snake_case JSON keys of the field names; a key missing from the
 * response leaves its field null (false for a boolean).
 */
public class VedhaDosha {
    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
