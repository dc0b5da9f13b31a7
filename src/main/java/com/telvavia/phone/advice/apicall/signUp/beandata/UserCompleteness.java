/*
 * Maps the UserCompleteness object of the sign-up response: the login id as a boxed Integer and
 * four Boolean flags, each bound to its JSON key. Gson skips any other keys in that object, such
 * as the phone and email flags that the sign-in version reads.
 */
package com.telvavia.phone.advice.apicall.signUp.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompleteness {
    /**
     * Boxed, so a missing UserLoginId is null, and unboxing it throws.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("Name")
    @Expose
    private Boolean name;
    @SerializedName("Gender")
    @Expose
    private Boolean gender;
    @SerializedName("DateOfBirth")
    @Expose
    private Boolean dateOfBirth;
    @SerializedName("Intent")
    @Expose
    private Boolean intent;

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public Boolean getName() {
        return name;
    }

    public void setName(Boolean name) {
        this.name = name;
    }

    public Boolean getGender() {
        return gender;
    }

    public void setGender(Boolean gender) {
        this.gender = gender;
    }

    public Boolean getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Boolean dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Boolean getIntent() {
        return intent;
    }

    public void setIntent(Boolean intent) {
        this.intent = intent;
    }
}
