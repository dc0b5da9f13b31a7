package com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "Data" part of the user's kundli profile reply: the saved profiles, in the order the
 * server lists them.
 */
public class Data {
    @SerializedName("UserCalrolixProflie")
    @Expose
    private List<UserCalrolixData> userCalrolixProflie;

    public List<UserCalrolixData> getUserCalrolixProflie() {
        return userCalrolixProflie;
    }
}
