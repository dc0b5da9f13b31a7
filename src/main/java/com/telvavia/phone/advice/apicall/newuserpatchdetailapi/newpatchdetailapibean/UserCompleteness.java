/*
 * Gson model of which profile items a user has filled in or verified, with one Boolean per item
 * keyed by its capitalised JSON name, plus a numeric login id. The getters and setters only read
 * and write the fields, with no checks or defaults.
 */
package com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompleteness{

    /**
     * Every flag is a boxed Boolean, so a key absent from the JSON leaves it null rather than
     * false; test with Boolean.TRUE.equals(...) or check for null before unboxing.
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
     * The getter and setter names keep the Is prefix of the JSON key, giving
     * getIsEmailAddressVerified rather than isEmailAddressVerified.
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
     * The only field that is not a flag; as an Integer it also stays null when the key is missing,
     * so callers must check before unboxing to int.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;

    public Boolean getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Boolean dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Boolean getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(Boolean emailAddress) {
        this.emailAddress = emailAddress;
    }

    public Boolean getGender() {
        return gender;
    }

    public void setGender(Boolean gender) {
        this.gender = gender;
    }

    public Boolean getIntent() {
        return intent;
    }

    public void setIntent(Boolean intent) {
        this.intent = intent;
    }

    public Boolean getIsEmailAddressVerified() {
        return isEmailAddressVerified;
    }

    public void setIsEmailAddressVerified(Boolean isEmailAddressVerified) {
        this.isEmailAddressVerified = isEmailAddressVerified;
    }

    public Boolean getIsPhoneNumberVerified() {
        return isPhoneNumberVerified;
    }

    public void setIsPhoneNumberVerified(Boolean isPhoneNumberVerified) {
        this.isPhoneNumberVerified = isPhoneNumberVerified;
    }

    public Boolean getName() {
        return name;
    }

    public void setName(Boolean name) {
        this.name = name;
    }

    public Boolean getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Boolean phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Boolean getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(Boolean placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

}
