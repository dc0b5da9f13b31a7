/*
 * Maps the UserCompleteness object of the OTP sign-up or sign-in reply into boxed fields through
 * Gson, one field per key named in its @SerializedName. Apart from the Integer login id, every
 * field is a Boolean. A key absent from the JSON leaves its field null, so each flag has three
 * states: true, false or unknown.
 */
package com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompletenessData {

    /**
     * Same key and type as UserLoginId in UserContextData, so both nested objects of one reply
     * carry the login id separately; nothing here ties or compares the two values.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    /**
     * Declared Boolean, so this class reads the PhoneNumber key as a true/false flag, unlike
     * UserContextData, which reads a key of the same name as a String.
     */
    @SerializedName("PhoneNumber")
    @Expose
    private Boolean phoneNumber;
    @SerializedName("EmailAddress")
    @Expose
    private Boolean emailAddress;
    /**
     * Each verified flag is read from its own key, apart from the PhoneNumber and EmailAddress
     * flags above, so none of these values is derived from another.
     */
    @SerializedName("IsPhoneNumberVerified")
    @Expose
    private Boolean isPhoneNumberVerified;
    @SerializedName("IsEmailAddressVerified")
    @Expose
    private Boolean isEmailAddressVerified;
    @SerializedName("DateOfBirth")
    @Expose
    private Boolean dateOfBirth;
    @SerializedName("PlaceOfBirth")
    @Expose
    private Boolean placeOfBirth;
    @SerializedName("Name")
    @Expose
    private Boolean name;
    @SerializedName("Intent")
    @Expose
    private Boolean intent;
    @SerializedName("Gender")
    @Expose
    private Boolean gender;

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public Boolean getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Boolean phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Boolean getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(Boolean emailAddress) {
        this.emailAddress = emailAddress;
    }

    public Boolean getIsPhoneNumberVerified() {
        return isPhoneNumberVerified;
    }

    public void setIsPhoneNumberVerified(Boolean isPhoneNumberVerified) {
        this.isPhoneNumberVerified = isPhoneNumberVerified;
    }

    public Boolean getIsEmailAddressVerified() {
        return isEmailAddressVerified;
    }

    public void setIsEmailAddressVerified(Boolean isEmailAddressVerified) {
        this.isEmailAddressVerified = isEmailAddressVerified;
    }

    public Boolean getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Boolean dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Boolean getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(Boolean placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public Boolean getName() {
        return name;
    }

    public void setName(Boolean name) {
        this.name = name;
    }

    public Boolean getIntent() {
        return intent;
    }

    public void setIntent(Boolean intent) {
        this.intent = intent;
    }

    public Boolean getGender() {
        return gender;
    }

    public void setGender(Boolean gender) {
        this.gender = gender;
    }

}
