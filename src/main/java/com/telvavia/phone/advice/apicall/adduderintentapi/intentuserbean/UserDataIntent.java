/*
 * Carries a user's gender, date of birth, topic id and language pair, all set through the
 * constructor, and passes them between components as a Parcelable. It has no getters or setters.
 */
package com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDataIntent implements Parcelable {
    private UserLanguage userLanguage;
    private String Gender;
    private String DateOfBirth;
    private Integer AstroTopicId;

    public UserDataIntent(String gender, String dateOfBirth, Integer astroTopicId, UserLanguage userLanguage) {
        this.Gender = gender;
        this.DateOfBirth = dateOfBirth;
        this.AstroTopicId = astroTopicId;
        this.userLanguage = userLanguage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The language object goes first here although the constructor takes it last; the Parcel
        // constructor follows this write order, not the argument order.
        dest.writeParcelable(this.userLanguage, flags);
        dest.writeString(this.Gender);
        dest.writeString(this.DateOfBirth);
        // writeValue tags the Integer with its type so that a null topic id survives; readValue
        // returns it as an Object, which is cast back.
        dest.writeValue(this.AstroTopicId);
    }

    protected UserDataIntent(Parcel in) {
        this.userLanguage = in.readParcelable(UserLanguage.class.getClassLoader());
        this.Gender = in.readString();
        this.DateOfBirth = in.readString();
        this.AstroTopicId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<UserDataIntent> CREATOR = new Creator<UserDataIntent>() {
        @Override
        public UserDataIntent createFromParcel(Parcel source) {
            return new UserDataIntent(source);
        }

        @Override
        public UserDataIntent[] newArray(int size) {
            return new UserDataIntent[size];
        }
    };
}
