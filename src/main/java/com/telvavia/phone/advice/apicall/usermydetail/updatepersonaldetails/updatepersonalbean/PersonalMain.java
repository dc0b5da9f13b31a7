package com.telvavia.phone.advice.apicall.usermydetail.updatepersonaldetails.updatepersonalbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the personal-details update; Data is read only for presence, so its JSON type is left open.
 */
public class PersonalMain {

    @SerializedName("Data")
    @Expose
    private Object data;

    public Object getData() {
        return data;
    }
}
