/*
 * Wraps the personal-details answer, with Data parsed into PersonalData and Message kept as text.
 * A Status key, if sent, is dropped because no field maps it.
 */
package com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPeronalMainData {

    @SerializedName("Data")
    @Expose
    private PersonalData data;
    @SerializedName("Message")
    @Expose
    private String message;

    public PersonalData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
