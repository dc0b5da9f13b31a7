/*
 * Gson model of the personal-detail patch reply: Data parses into UserPatchData and Message is
 * text; unlike its sibling replies it maps no Status key.
 */
package com.telvavia.phone.advice.apicall.patchpersonaldetail.patchuserdetailbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPatchMainData {

    @SerializedName("Data")
    @Expose
    private UserPatchData data;
    @SerializedName("Message")
    @Expose
    private String message;

    public UserPatchData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
