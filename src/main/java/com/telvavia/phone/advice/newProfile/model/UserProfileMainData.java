package com.telvavia.phone.advice.newProfile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type NewApiInterface names for this endpoint's body. The profile screen reads its data: the
 * personal details, the birth details and the current address.
 */
public class UserProfileMainData {
    @SerializedName("Data")
    @Expose
    private ProfileData data;

    public ProfileData getData() {
        return data;
    }
}
