/*
 * Holds the phone code and number of the saved address as two texts filled by Gson.
 */
package com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Phone number of the saved address.
 */
public class UserPhoneNumber {
    /**
     * Kept apart from PhoneNumber, so joining them is left to the caller.
     */
    @SerializedName("PhoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
