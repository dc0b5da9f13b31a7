/*
 * Gson model for the "UserCompleteness" object. It holds one Boolean for each profile item (date
 * and place of birth, email, gender, intent, name, phone number and two verification flags) plus
 * the user's login id. It stores flags, not the profile values themselves, and does no checks of
 * its own.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompleteness  {

    /**
     * All flags are boxed Boolean, so true, false and null (key absent or null) can all reach
     * callers; using a getter result directly in an if unboxes it and throws NullPointerException
     * for null.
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
     * The verification flags are stored independently of the EmailAddress and PhoneNumber flags;
     * the class enforces no relation between them.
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
     * The only field that is not a flag; null when the key is missing.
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

    /**
     * getName returns the Boolean flag for the Name key, not a name string.
     */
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
