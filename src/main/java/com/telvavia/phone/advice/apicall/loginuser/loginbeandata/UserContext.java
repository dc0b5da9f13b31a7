/*
 * Gson fills each field from the PascalCase key named in its @SerializedName, and any key missing
 * from the reply leaves its field null.
 */
package com.telvavia.phone.advice.apicall.loginuser.loginbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the sign-in reply describes them.
 */
public class UserContext {

    /**
     * Boxed Integer: unboxing getUserLoginId() into an int throws NullPointerException when the
     * key was absent.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    /**
     * CountryId is a string rather than a number, so it is compared and stored as text, just like
     * PhoneCode.
     */
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    @SerializedName("PhoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Boxed Boolean, so null (key absent) stays distinct from false;
     * Boolean.TRUE.equals(getIsOtpRegistered()) treats null as false.
     */
    @SerializedName("IsOtpRegistered")
    @Expose
    private Boolean isOtpRegistered;

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getIsOtpRegistered() {
        return isOtpRegistered;
    }
}
