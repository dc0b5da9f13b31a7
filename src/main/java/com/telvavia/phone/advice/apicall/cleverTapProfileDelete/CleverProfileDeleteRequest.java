package com.telvavia.phone.advice.apicall.cleverTapProfileDelete;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the CleverTap profile-delete request: the identities whose profiles are deleted.
 */
public class CleverProfileDeleteRequest {

    @SerializedName("identity")
    private ArrayList<String> identity;

    public void setIdentity(ArrayList<String> identity) {
        this.identity = identity;
    }
}
