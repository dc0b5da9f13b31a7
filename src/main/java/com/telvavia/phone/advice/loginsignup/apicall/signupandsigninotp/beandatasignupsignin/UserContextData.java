/*
 * Maps the UserContext object of the OTP sign-up or sign-in reply into fields through Gson, each
 * under the JSON key its @SerializedName gives. It carries the user's name, contact, country,
 * login and status values. Getters and setters only read and write the fields; no value is
 * checked, trimmed or derived, and a key missing from the JSON leaves its field null.
 */
package com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserContextData {
    @SerializedName("FirstName")
    @Expose
    private String firstName;

    /**
     * Typed Object, so Gson picks the Java type from the JSON value. A string such as "Smith"
     * arrives as a String, a number such as 5 arrives as Double 5.0, a nested object arrives as a
     * map, and null stays null. Callers must test the runtime type before casting.
     */
    @SerializedName("LastName")
    @Expose
    private Object lastName;

    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;

    /**
     * Held as a String, so a numeric id in the JSON is read as text; compare it as a string, not
     * as a number.
     */
    @SerializedName("CountryId")
    @Expose
    private String countryId;

    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName("PhoneCode")
    @Expose
    private String phoneCode;

    @SerializedName("IsPremium")
    @Expose
    private Boolean isPremium;

    /**
     * Integer, so unboxing it to int throws NullPointerException when the key was absent.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;

    @SerializedName("IsOtpRegistered")
    @Expose
    private Boolean isOtpRegistered;

    @SerializedName("UserProfileImageUrl")
    @Expose
    private String userProfileImageUrl;

    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Object getLastName() {
        return lastName;
    }

    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public Boolean getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(Boolean isPremium) {
        this.isPremium = isPremium;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public Boolean getIsOtpRegistered() {
        return isOtpRegistered;
    }

    public void setIsOtpRegistered(Boolean isOtpRegistered) {
        this.isOtpRegistered = isOtpRegistered;
    }

    public String getUserProfileImageUrl() {
        return userProfileImageUrl;
    }

    public void setUserProfileImageUrl(String userProfileImageUrl) {
        this.userProfileImageUrl = userProfileImageUrl;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }
}
