/*
 * Carries the completeness flags that arrive nested under UserCompleteness in the login response,
 * decoded by Gson from the keys in each @SerializedName. The accessors store and return the values
 * unchanged.
 */
package com.telvavia.phone.advice.apicall.loginuser.loginbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompleteness {
    /**
     * All four flags are Boolean wrappers, so each can be true, false or null when its key is
     * absent.
     */
    @Expose
    @SerializedName("DateOfBirth")
    private Boolean dateOfBirth;
    @Expose
    @SerializedName("Gender")
    private Boolean gender;
    @Expose
    @SerializedName("Intent")
    private Boolean intent;
    @Expose
    @SerializedName("Name")
    private Boolean name;
    /**
     * Integer, so unboxing a null id from a body without this key throws NullPointerException.
     */
    @Expose
    @SerializedName("UserLoginId")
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
