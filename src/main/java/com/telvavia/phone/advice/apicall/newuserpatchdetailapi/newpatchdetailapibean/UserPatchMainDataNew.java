/*
 * Gson model of the newer user patch reply; Data maps to PatchDetail, and Message and Status sit
 * beside it as plain strings.
 */
package com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user patch response.
 */
public class UserPatchMainDataNew {
    /**
     * Null when the Data key is absent.
     */
    @SerializedName("Data")
    @Expose
    private PatchDetail data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public PatchDetail getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
