package com.telvavia.phone.advice.apicall.usermydetail.updateaddress.udateaddressbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the address update; Data is read only for presence, so its JSON type is left open.
 */
public class Updateaddressmain {

    @SerializedName("Data")
    @Expose
    private Object data;

    public Object getData() {
        return data;
    }
}
