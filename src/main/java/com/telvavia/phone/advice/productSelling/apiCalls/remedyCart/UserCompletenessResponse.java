/*
 * Holds a per-field profile report from JSON, mapped by Gson, and lets it cross Android component
 * boundaries as a Parcelable. Every key except UserLoginId is held as a boolean flag rather than
 * as the profile value itself. The Parcel constructor and writeToParcel walk the ten fields in the
 * same fixed order, nine single-byte flags with one int among them, so the two methods must change
 * together. The getters and setters are plain field access.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.remedyCart;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class UserCompletenessResponse implements Parcelable {

    /**
     * Gson stores each of these keys as true or false; no name, date or address text is kept here.
     */
    @SerializedName("DateOfBirth")
    private boolean dateOfBirth;
    @SerializedName("IsEmailAddressVerified")
    private boolean isEmailAddressVerified;
    @SerializedName("PhoneNumber")
    private boolean phoneNumber;
    @SerializedName("IsPhoneNumberVerified")
    private boolean isPhoneNumberVerified;
    /**
     * This is the only field that is not a boolean. The parcel stores it as an int between the
     * fourth and fifth flags.
     */
    @SerializedName("UserLoginId")
    private int userLoginId;
    @SerializedName("Intent")
    private boolean intent;
    @SerializedName("Gender")
    private boolean gender;
    @SerializedName("EmailAddress")
    private boolean emailAddress;
    @SerializedName("Name")
    private boolean name;
    @SerializedName("PlaceOfBirth")
    private boolean placeOfBirth;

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

    /**
     * The getter names double the prefix, as in isIsEmailAddressVerified, while the matching
     * setters drop it, as in setEmailAddressVerified; both read or write the same field.
     */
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

    public void setDateOfBirth(boolean dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmailAddress(boolean emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailAddressVerified(boolean emailAddressVerified) {
        isEmailAddressVerified = emailAddressVerified;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public void setIntent(boolean intent) {
        this.intent = intent;
    }

    public void setName(boolean name) {
        this.name = name;
    }

    public void setPhoneNumber(boolean phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneNumberVerified(boolean phoneNumberVerified) {
        isPhoneNumberVerified = phoneNumberVerified;
    }

    public void setPlaceOfBirth(boolean placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setUserLoginId(int userLoginId) {
        this.userLoginId = userLoginId;
    }

    /**
     * Reads four flags, then userLoginId as an int, then five more flags, which is the order
     * writeToParcel uses; any nonzero byte reads as true.
     */
    public UserCompletenessResponse(Parcel in) {
        dateOfBirth = in.readByte() != 0;
        isEmailAddressVerified = in.readByte() != 0;
        phoneNumber = in.readByte() != 0;
        isPhoneNumberVerified = in.readByte() != 0;
        userLoginId = in.readInt();
        intent = in.readByte() != 0;
        gender = in.readByte() != 0;
        emailAddress = in.readByte() != 0;
        name = in.readByte() != 0;
        placeOfBirth = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes true as 1 and false as 0. Moving userLoginId or any flag here without the same
        // move in the constructor would make every later read pick up the wrong value.
        dest.writeByte((byte) (dateOfBirth ? 1 : 0));
        dest.writeByte((byte) (isEmailAddressVerified ? 1 : 0));
        dest.writeByte((byte) (phoneNumber ? 1 : 0));
        dest.writeByte((byte) (isPhoneNumberVerified ? 1 : 0));
        dest.writeInt(userLoginId);
        dest.writeByte((byte) (intent ? 1 : 0));
        dest.writeByte((byte) (gender ? 1 : 0));
        dest.writeByte((byte) (emailAddress ? 1 : 0));
        dest.writeByte((byte) (name ? 1 : 0));
        dest.writeByte((byte) (placeOfBirth ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * createFromParcel hands the parcel to the reading constructor, and newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<UserCompletenessResponse> CREATOR = new Creator<UserCompletenessResponse>() {
        @Override
        public UserCompletenessResponse createFromParcel(Parcel in) {
            return new UserCompletenessResponse(in);
        }

        @Override
        public UserCompletenessResponse[] newArray(int size) {
            return new UserCompletenessResponse[size];
        }
    };
}
