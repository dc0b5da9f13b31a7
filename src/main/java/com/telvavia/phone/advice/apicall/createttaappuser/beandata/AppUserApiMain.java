/*
 * Outer envelope of the create-app-user reply: Gson reads the user's data from "Data" and a server
 * message from "Message".
 */
package com.telvavia.phone.advice.apicall.createttaappuser.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUserApiMain {

    @SerializedName("Data")
    @Expose
    private AppUserGetData data;
    @SerializedName("Message")
    @Expose
    private String message;

    public AppUserGetData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
