package com.telvavia.phone.advice.apicall.getphonecom.getphonecombean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether phone communication is on for the user.
 */
public class GetPhoneComMainResponse {

    @SerializedName("Data")
    @Expose
    private Boolean data;

    public Boolean getData() {
        return data;
    }
}
