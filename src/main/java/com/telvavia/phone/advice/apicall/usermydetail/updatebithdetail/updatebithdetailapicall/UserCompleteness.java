/*
 * Flags from the birth-details response telling which profile items the account already has, and
 * whether email and phone are verified, each bound to a JSON key by Gson annotations. Values are
 * only stored and returned; no completeness total is computed here.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompleteness {
    /**
     * Each flag is a Boolean wrapper, so a key missing from the JSON leaves it null rather than
     * false; Boolean.TRUE.equals(flag) tests it without risking a NullPointerException from
     * unboxing.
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
     * Verification flags are separate from the presence flags, so EmailAddress can be true while
     * IsEmailAddressVerified is false.
     */
    @SerializedName("IsEmailAddressVerified")
    @Expose
    private Boolean isEmailAddressVerified;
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
     * The login id is an Integer that is null when the key is absent; unboxing it into an int
     * would then throw NullPointerException.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;

    public Boolean getDateOfBirth() {
        return this.dateOfBirth;
    }

    public Boolean getEmailAddress() {
        return this.emailAddress;
    }

    public Boolean getGender() {
        return this.gender;
    }

    public Boolean getIntent() {
        return this.intent;
    }

    public Boolean getIsEmailAddressVerified() {
        return this.isEmailAddressVerified;
    }

    public Boolean getIsPhoneNumberVerified() {
        return this.isPhoneNumberVerified;
    }

    public Boolean getName() {
        return this.name;
    }

    public Boolean getPhoneNumber() {
        return this.phoneNumber;
    }

    public Boolean getPlaceOfBirth() {
        return this.placeOfBirth;
    }

    public Integer getUserLoginId() {
        return this.userLoginId;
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
