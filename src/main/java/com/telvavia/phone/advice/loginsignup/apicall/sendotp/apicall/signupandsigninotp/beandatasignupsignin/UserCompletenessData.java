/*
 * Maps the UserCompleteness JSON object into a login id plus one flag for each profile item, such
 * as name, gender, date of birth, phone and email. Gson fills these fields through the
 * SerializedName keys. Nine of the ten fields are Boolean flags rather than the profile values
 * themselves. Each field is reached only through its getter and setter.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.signupandsigninotp.beandatasignupsignin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompletenessData {
    /**
     * This is Integer rather than int, so a missing or null UserLoginId stays null, and unboxing
     * it without a check throws NullPointerException.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    /**
     * This holds a Boolean, not the name text, even though the getter is getName. The same holds
     * for Gender, DateOfBirth, PhoneNumber, EmailAddress and PlaceOfBirth.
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
    @SerializedName("PhoneNumber")
    @Expose
    private Boolean phoneNumber;
    /**
     * The verification flags are separate from the presence flags, so PhoneNumber can be true
     * while IsPhoneNumberVerified is false. The two email flags work the same way.
     */
    @SerializedName("IsPhoneNumberVerified")
    @Expose
    private Boolean isPhoneNumberVerified;
    @SerializedName("EmailAddress")
    @Expose
    private Boolean emailAddress;
    @SerializedName("IsEmailAddressVerified")
    @Expose
    private Boolean isEmailAddressVerified;
    @SerializedName("PlaceOfBirth")
    @Expose
    private Boolean placeOfBirth;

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

    public Boolean getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Boolean phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Boolean getIsPhoneNumberVerified() {
        return isPhoneNumberVerified;
    }

    public void setIsPhoneNumberVerified(Boolean isPhoneNumberVerified) {
        this.isPhoneNumberVerified = isPhoneNumberVerified;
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

    public Boolean getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(Boolean placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }
}
