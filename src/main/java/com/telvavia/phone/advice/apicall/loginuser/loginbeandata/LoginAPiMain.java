/*
 * Outer envelope of the sign-in reply: Gson reads the sign-in data from "Data" and the server's
 * text from "Message".
 */
package com.telvavia.phone.advice.apicall.loginuser.loginbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginAPiMain {

    @SerializedName("Data")
    @Expose
    private LoginGetData data;
    @SerializedName("Message")
    @Expose
    private String message;

    public LoginGetData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
