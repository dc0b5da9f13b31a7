/*
 * Carries the primary and secondary language ids as a request body, which Gson writes under the
 * keys PrimaryLanguageId and SecondaryLanguageId.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.signupandsigninotp.beandatasignupsignin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLanguageRequest {

    /**
     * The ids are Strings, so they go out as JSON strings. An unset field stays null, and Gson
     * leaves it out unless it is configured to serialize nulls.
     */
    @SerializedName("PrimaryLanguageId")
    @Expose
    private String primaryLanguageId;
    @SerializedName("SecondaryLanguageId")
    @Expose
    private String secondaryLanguageId;

    public String getPrimaryLanguageId() {
        return primaryLanguageId;
    }

    public void setPrimaryLanguageId(String primaryLanguageId) {
        this.primaryLanguageId = primaryLanguageId;
    }

    public String getSecondaryLanguageId() {
        return secondaryLanguageId;
    }

    public void setSecondaryLanguageId(String secondaryLanguageId) {
        this.secondaryLanguageId = secondaryLanguageId;
    }
}
