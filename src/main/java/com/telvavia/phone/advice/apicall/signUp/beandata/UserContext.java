/*
 * Holds the user account details that Gson reads from a sign-up reply, with the same keys and
 * getters as the sign-in UserContext. The two are separate types in different packages, so one
 * cannot be passed where the other is expected.
 */
package com.telvavia.phone.advice.apicall.signUp.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the signed-in user sent back with a sign-up, sign-in or profile answer.
 */
public class UserContext {
    /**
     * Null when UserLoginId is missing; check it before unboxing.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("PhoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Stored as text, not a number, so no numeric parsing happens when Gson reads it.
     */
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    /**
     * Three-valued flag: null means the reply did not include IsOtpRegistered.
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

    public String getLastName() {
        return lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryId() {
        return countryId;
    }

    /**
     * Returns the boxed value, so callers testing it in an if must guard against null.
     */
    public Boolean getIsOtpRegistered() {
        return isOtpRegistered;
    }
}
