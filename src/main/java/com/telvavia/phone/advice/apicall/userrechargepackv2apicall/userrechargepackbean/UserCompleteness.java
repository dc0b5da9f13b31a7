/*
 * Gson-mapped profile checklist for one login id, with one Boolean flag per profile item keyed by
 * the matching JSON name. Gson reads and writes the fields directly through @SerializedName, so
 * renaming a getter or setter does not change the mapping, but renaming a key string does. Every
 * flag is a boxed Boolean, so an absent key stays null rather than false.
 */
package com.telvavia.phone.advice.apicall.userrechargepackv2apicall.userrechargepackbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompleteness {
    /**
     * Boxed Integer; null when the payload has no "UserLoginId".
     */
    @Expose
    @SerializedName("UserLoginId")
    private Integer userLoginId;
    /**
     * Boolean, not boolean: code like if (getName()) throws a NullPointerException when the key
     * was missing, so null-check or compare with Boolean.TRUE.
     */
    @Expose
    @SerializedName("Name")
    private Boolean name;
    @Expose
    @SerializedName("Gender")
    private Boolean gender;
    @Expose
    @SerializedName("DateOfBirth")
    private Boolean dateOfBirth;
    @Expose
    @SerializedName("Intent")
    private Boolean intent;
    @Expose
    @SerializedName("PhoneNumber")
    private Boolean phoneNumber;
    /**
     * The JSON key is "IsPhoneNumberVerified" while the field and accessors use
     * isPhoneNumberVerified / getIsPhoneNumberVerified; only the annotation string matters to
     * Gson.
     */
    @Expose
    @SerializedName("IsPhoneNumberVerified")
    private Boolean isPhoneNumberVerified;
    @Expose
    @SerializedName("EmailAddress")
    private Boolean emailAddress;
    @Expose
    @SerializedName("IsEmailAddressVerified")
    private Boolean isEmailAddressVerified;
    @Expose
    @SerializedName("PlaceOfBirth")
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
