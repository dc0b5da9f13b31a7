/*
 * Gson model for the user details inside the activation payload. Its fields cover identity,
 * contact and profile image strings, three Boolean status flags and an Integer login id. Gson
 * fills each field from the JSON key named in its @SerializedName. Absent keys leave fields null,
 * and getters return those values unchanged.
 */
package com.telvavia.phone.advice.loginsignup.apicall.accountactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserContextData {
    /**
     * The key "CountryId" is read as a String, so a numeric JSON value is not kept as a number
     * here.
     */
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    /**
     * This is a boxed Boolean, so a missing key stays null and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsOtpRegistered")
    @Expose
    private Boolean isOtpRegistered;
    @SerializedName("IsPremium")
    @Expose
    private Boolean isPremium;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a string becomes a String,
     * a number a Double, an object a map, and null stays null. Callers must check the type before
     * casting.
     */
    @SerializedName("LastName")
    @Expose
    private Object lastName;
    /**
     * The phone code is stored apart from the phone number; nothing here joins the two.
     */
    @SerializedName("PhoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * This field uses the same JSON key as UserCompletenessData's field, and an absent key reads
     * as null, not 0.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("UserProfileImageUrl")
    @Expose
    private String userProfileImageUrl;

    public String getCountryId() {
        return countryId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsOtpRegistered() {
        return isOtpRegistered;
    }

    public Boolean getIsPremium() {
        return isPremium;
    }

    /**
     * Returns the raw deserialized value, so callers get whatever runtime type Gson chose for
     * lastName.
     */
    public Object getLastName() {
        return lastName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public String getUserProfileImageUrl() {
        return userProfileImageUrl;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsOtpRegistered(Boolean isOtpRegistered) {
        this.isOtpRegistered = isOtpRegistered;
    }

    public void setIsPremium(Boolean isPremium) {
        this.isPremium = isPremium;
    }

    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setUserProfileImageUrl(String userProfileImageUrl) {
        this.userProfileImageUrl = userProfileImageUrl;
    }

}
