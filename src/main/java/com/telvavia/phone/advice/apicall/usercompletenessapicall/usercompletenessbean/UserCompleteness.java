/*
 * Gson model that maps the JSON keys UserLoginId, Name, Gender, DateOfBirth, Intent, EmailAddress
 * and IsEmailAddressVerified to fields. UserLoginId is an Integer and the rest are Boolean flags,
 * each with a plain getter and setter.
 */
package com.telvavia.phone.advice.apicall.usercompletenessapicall.usercompletenessbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompleteness {
    
    /**
     * SerializedName binds the capitalized JSON key. Expose only matters if the Gson instance
     * excludes fields without that annotation.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    /**
     * Name is a Boolean flag, not a text value. Like every field here it uses a wrapper type, so a
     * key missing from the JSON stays null.
     */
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
    @SerializedName("EmailAddress")
    @Expose
    private Boolean emailAddress;
    @SerializedName("IsEmailAddressVerified")
    @Expose
    private Boolean isEmailAddressVerified;

    /**
     * Getters return null for absent keys, so callers must null-check before unboxing to int or
     * boolean.
     */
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

    public Boolean getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(Boolean emailAddress) {
        this.emailAddress = emailAddress;
    }

    public Boolean getIsEmailAddressVerified() {
        return isEmailAddressVerified;
    }

    public void setIsEmailAddressVerified(Boolean isEmailAddressVerified) {
        this.isEmailAddressVerified = isEmailAddressVerified;
    }

}
