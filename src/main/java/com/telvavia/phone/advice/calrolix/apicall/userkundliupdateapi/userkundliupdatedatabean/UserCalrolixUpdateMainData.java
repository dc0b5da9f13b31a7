package com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

/**
 * Gson wrapper for this endpoint's reply under the capitalised keys; a key missing from the
 * response leaves its field null.
 */
public class UserCalrolixUpdateMainData {
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Data")
    @Expose
    private UserCalrolixData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserCalrolixData getData() {
        return data;
    }
}
