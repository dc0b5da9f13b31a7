/*
 * Gson fills these private fields from the personal-details answer, each by the JSON key on its
 * annotation. The getters only return them, so nothing here changes the object after parsing.
 */
package com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's personal details as the profile screens show them.
 */
public class PersonalData {

    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    /**
     * Boolean rather than boolean, so a missing flag reads as null, not false; check for null
     * before unboxing.
     */
    @SerializedName("IsEmailAddressVerified")
    @Expose
    private Boolean isEmailAddressVerified;
    /**
     * The dialling code and the number arrive as two separate strings and are kept apart here.
     */
    @SerializedName("PhoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Its JSON key has no Is prefix, unlike IsEmailAddressVerified above, so the key must stay as
     * the server spells it or this flag stops being read.
     */
    @SerializedName("PhoneNumberVerified")
    @Expose
    private Boolean phoneNumberVerified;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public Boolean getIsEmailAddressVerified() {
        return isEmailAddressVerified;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getPhoneNumberVerified() {
        return phoneNumberVerified;
    }

    /** Null when the answer has no UserLoginId. */
    public Integer getUserLoginId() {
        return userLoginId;
    }

    public String getGender() {
        return gender;
    }
}
