/*
 * Holds flags that Gson deserializes from a JSON object whose keys are given in @SerializedName:
 * one boolean per profile field plus an integer login id, exposed through read-only getters. A key
 * absent from the JSON leaves its flag false and the id 0.
 */
package com.telvavia.phone.advice.apicall.userCompleteNess;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Each value is set only by parsing, because the class has no setters and no constructor that
     * assigns fields.
     */
    @SerializedName("DateOfBirth")
    private boolean dateOfBirth;
    @SerializedName("EmailAddress")
    private boolean emailAddress;
    @SerializedName("Gender")
    private boolean gender;
    @SerializedName("Intent")
    private boolean intent;
    @SerializedName("IsEmailAddressVerified")
    private boolean isEmailAddressVerified;
    @SerializedName("IsPhoneNumberVerified")
    private boolean isPhoneNumberVerified;
    @SerializedName("Name")
    private boolean name;
    @SerializedName("PhoneNumber")
    private boolean phoneNumber;
    @SerializedName("PlaceOfBirth")
    private boolean placeOfBirth;
    @SerializedName("UserLoginId")
    private int userLoginId;

    public int getUserLoginId() {
        return userLoginId;
    }

    public boolean isDateOfBirth() {
        return dateOfBirth;
    }

    public boolean isEmailAddress() {
        return emailAddress;
    }

    public boolean isGender() {
        return gender;
    }

    public boolean isIntent() {
        return intent;
    }

    public boolean isIsEmailAddressVerified() {
        return isEmailAddressVerified;
    }

    public boolean isIsPhoneNumberVerified() {
        return isPhoneNumberVerified;
    }

    public boolean isName() {
        return name;
    }

    public boolean isPhoneNumber() {
        return phoneNumber;
    }

    public boolean isPlaceOfBirth() {
        return placeOfBirth;
    }
}
