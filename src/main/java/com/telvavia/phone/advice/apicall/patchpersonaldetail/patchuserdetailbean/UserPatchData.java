/*
 * Holds FirstName and LastName from a patch reply's Data; each is null if its key is missing, and
 * with no setters only Gson fills them.
 */
package com.telvavia.phone.advice.apicall.patchpersonaldetail.patchuserdetailbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's name after the patch.
 */
public class UserPatchData {

    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
