/*
 * Gson model holding nine Boolean flags under keys named after profile items, plus an Integer
 * under "UserLoginId". Gson fills the fields from matching JSON keys; a key that is absent leaves
 * its field null rather than false or 0. Getters and setters only read and write the stored
 * values, with no checks and no links between fields.
 */
package com.telvavia.phone.advice.loginsignup.apicall.accountactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompletenessData {

    /**
     * This is a Boolean, not a date value, so the JSON key "DateOfBirth" is read as true or false.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private Boolean dateOfBirth;
    @SerializedName("EmailAddress")
    @Expose
    private Boolean emailAddress;
    @SerializedName("Gender")
    @Expose
    private Boolean gender;
    @SerializedName("Intent")
    @Expose
    private Boolean intent;
    /**
     * This flag is independent of the EmailAddress flag above; setting one never changes the
     * other.
     */
    @SerializedName("IsEmailAddressVerified")
    @Expose
    private Boolean isEmailAddressVerified;
    /**
     * Like the email pair, this flag and PhoneNumber are stored and read separately.
     */
    @SerializedName("IsPhoneNumberVerified")
    @Expose
    private Boolean isPhoneNumberVerified;
    @SerializedName("Name")
    @Expose
    private Boolean name;
    @SerializedName("PhoneNumber")
    @Expose
    private Boolean phoneNumber;
    @SerializedName("PlaceOfBirth")
    @Expose
    private Boolean placeOfBirth;
    /**
     * This is an Integer, so an absent key reads as null and not 0; UserContextData maps a field
     * to the same JSON key.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;

    /**
     * A Boolean getter; callers that unbox the result into a boolean get a NullPointerException
     * when the key was missing.
     */
    public Boolean getDateOfBirth() {
        return dateOfBirth;
    }

    public Boolean getEmailAddress() {
        return emailAddress;
    }

    public Boolean getGender() {
        return gender;
    }

    public Boolean getIntent() {
        return intent;
    }

    public Boolean getIsEmailAddressVerified() {
        return isEmailAddressVerified;
    }

    public Boolean getIsPhoneNumberVerified() {
        return isPhoneNumberVerified;
    }

    public Boolean getName() {
        return name;
    }

    public Boolean getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getPlaceOfBirth() {
        return placeOfBirth;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setDateOfBirth(Boolean dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmailAddress(Boolean emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setGender(Boolean gender) {
        this.gender = gender;
    }

    public void setIntent(Boolean intent) {
        this.intent = intent;
    }

    public void setIsEmailAddressVerified(Boolean isEmailAddressVerified) {
        this.isEmailAddressVerified = isEmailAddressVerified;
    }

    public void setIsPhoneNumberVerified(Boolean isPhoneNumberVerified) {
        this.isPhoneNumberVerified = isPhoneNumberVerified;
    }

    public void setName(Boolean name) {
        this.name = name;
    }

    public void setPhoneNumber(Boolean phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlaceOfBirth(Boolean placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

}
