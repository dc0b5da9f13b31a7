/*
 * Collects nine Boolean flags from a JSON object whose keys all start with "Is", such as IsName
 * and IsPhoneNumberVerified. Each flag is a wrapper with three states: true, false, or null when
 * the key was not sent, so a test like if (getIsName()) throws NullPointerException on a missing
 * key. The key set differs from UserCompletenessV4. Given a V4-style object such as
 * {"Name":true,"IsEmailAddressVerified":true}, only isEmailAddressVerified is filled and isName
 * stays null.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCompleteness {

    /**
     * Read separately from isEmailAddressVerified, so nothing here stops the verified flag being
     * true while this one is false or null.
     */
    @SerializedName("IsEmailAddress")
    @Expose
    private Boolean isEmailAddress;
    @SerializedName("IsEmailAddressVerified")
    @Expose
    private Boolean isEmailAddressVerified;
    @SerializedName("IsGender")
    @Expose
    private Boolean isGender;
    @SerializedName("IsIntent")
    @Expose
    private Boolean isIntent;
    @SerializedName("IsName")
    @Expose
    private Boolean isName;
    /**
     * Independent of isPhoneNumberVerified; the two flags are not tied together in this class.
     */
    @SerializedName("IsPhoneNumber")
    @Expose
    private Boolean isPhoneNumber;
    @SerializedName("IsPhoneNumberVerified")
    @Expose
    private Boolean isPhoneNumberVerified;
    @SerializedName("IsPlaceOfBirth")
    @Expose
    private Boolean isPlaceOfBirth;
    /**
     * Key is "IsUserDOB", not "DateOfBirth" as in the V4 class, so the two payload shapes do not
     * fill each other's field.
     */
    @SerializedName("IsUserDOB")
    @Expose
    private Boolean isUserDOB;

    public Boolean getIsEmailAddress() {
        return isEmailAddress;
    }

    public Boolean getIsEmailAddressVerified() {
        return isEmailAddressVerified;
    }

    public Boolean getIsGender() {
        return isGender;
    }

    public Boolean getIsIntent() {
        return isIntent;
    }

    public Boolean getIsName() {
        return isName;
    }

    public Boolean getIsPhoneNumber() {
        return isPhoneNumber;
    }

    public Boolean getIsPhoneNumberVerified() {
        return isPhoneNumberVerified;
    }

    public Boolean getIsPlaceOfBirth() {
        return isPlaceOfBirth;
    }

    public Boolean getIsUserDOB() {
        return isUserDOB;
    }

    public void setIsEmailAddress(Boolean isEmailAddress) {
        this.isEmailAddress = isEmailAddress;
    }

    public void setIsEmailAddressVerified(Boolean isEmailAddressVerified) {
        this.isEmailAddressVerified = isEmailAddressVerified;
    }

    public void setIsGender(Boolean isGender) {
        this.isGender = isGender;
    }

    public void setIsIntent(Boolean isIntent) {
        this.isIntent = isIntent;
    }

    public void setIsName(Boolean isName) {
        this.isName = isName;
    }

    public void setIsPhoneNumber(Boolean isPhoneNumber) {
        this.isPhoneNumber = isPhoneNumber;
    }

    public void setIsPhoneNumberVerified(Boolean isPhoneNumberVerified) {
        this.isPhoneNumberVerified = isPhoneNumberVerified;
    }

    public void setIsPlaceOfBirth(Boolean isPlaceOfBirth) {
        this.isPlaceOfBirth = isPlaceOfBirth;
    }

    public void setIsUserDOB(Boolean isUserDOB) {
        this.isUserDOB = isUserDOB;
    }
}
