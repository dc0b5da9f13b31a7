/*
 * Carries a primary and a secondary language id, and implements Parcelable so the pair can pass
 * between Android components. writeToParcel writes the primary id and then the secondary id, and
 * the Parcel constructor reads them back in that same order; changing one order without the other
 * swaps the two ids.
 */
package com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLanguage implements Parcelable
{

    private final String PrimaryLanguageId;
    private final String SecondaryLanguageId;

    public UserLanguage(String primaryLanguageId, String secondaryLanguageId)
    {
        PrimaryLanguageId = primaryLanguageId;
        SecondaryLanguageId = secondaryLanguageId;
    }

    @Override
    public void writeToParcel(Parcel dest, int i)
    {
        dest.writeString(PrimaryLanguageId);
        dest.writeString(SecondaryLanguageId);
    }

    @Override
    public int describeContents()
    {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Used by Android to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<UserLanguage> CREATOR = new Creator<UserLanguage>() {
        @Override
        public UserLanguage createFromParcel(Parcel in) {
            return new UserLanguage(in);
        }

        @Override
        public UserLanguage[] newArray(int size) {
            return new UserLanguage[size];
        }
    };

    public UserLanguage(Parcel parcel) {
        PrimaryLanguageId=parcel.readString();
        SecondaryLanguageId=parcel.readString();
    }


}
