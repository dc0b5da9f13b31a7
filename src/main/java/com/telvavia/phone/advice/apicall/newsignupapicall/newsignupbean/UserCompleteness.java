/*
 * Gson model for the profile-completeness part of the sign-up response. It has one Boolean per
 * profile item (date of birth, gender, intent, name) and the user's login id. Since these are
 * wrapper types, any key missing from the response leaves its field null, and unboxing it would
 * throw.
 */
package com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompleteness
{
    @Expose
    @SerializedName("DateOfBirth")
    private Boolean dateOfBirth;
    @Expose @SerializedName("Gender")
    private Boolean gender;
    @Expose @SerializedName("Intent")
    private Boolean intent;
    @Expose @SerializedName("Name")
    private Boolean name;
    /**
     * An Integer, so a missing "UserLoginId" gives null rather than 0.
     */
    @Expose @SerializedName("UserLoginId")
    private Integer userLoginId;

    public Boolean getDateOfBirth() {
        return dateOfBirth;
    }

    public Boolean getGender() {
        return gender;
    }

    public Boolean getIntent() {
        return intent;
    }

    public Boolean getName() {
        return name;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setDateOfBirth(Boolean dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(Boolean gender) {
        this.gender = gender;
    }

    public void setIntent(Boolean intent) {
        this.intent = intent;
    }

    public void setName(Boolean name) {
        this.name = name;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }
}
