/*
 * Gson fills the single Data key into a BirthDetailData object, which getData hands back; it stays
 * null when the answer has no Data key.
 */
package com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the user's birth details.
 */
public class MainDataUserBirthDetail {

    @SerializedName("Data")
    @Expose
    private BirthDetailData data;

    public BirthDetailData getData() {
        return data;
    }
}
