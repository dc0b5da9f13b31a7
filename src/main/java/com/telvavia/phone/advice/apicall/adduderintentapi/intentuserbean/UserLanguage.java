/*
 * Pairs a primary and a secondary language id, set through the constructor, and passes them as a
 * Parcelable, for example inside UserDataIntent.
 */
package com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLanguage implements Parcelable {
    private String PrimaryLanguageId;
    private String SecondaryLanguageId;

    public UserLanguage(String primaryLanguageId, String secondaryLanguageId) {
        this.PrimaryLanguageId = primaryLanguageId;
        this.SecondaryLanguageId = secondaryLanguageId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The primary id is written before the secondary one, and the Parcel constructor reads
        // them in that order; changing only one side would swap the two ids on arrival.
        dest.writeString(this.PrimaryLanguageId);
        dest.writeString(this.SecondaryLanguageId);
    }

    protected UserLanguage(Parcel in) {
        this.PrimaryLanguageId = in.readString();
        this.SecondaryLanguageId = in.readString();
    }

    public static final Creator<UserLanguage> CREATOR = new Creator<UserLanguage>() {
        @Override
        public UserLanguage createFromParcel(Parcel source) {
            return new UserLanguage(source);
        }

        @Override
        public UserLanguage[] newArray(int size) {
            return new UserLanguage[size];
        }
    };
}
