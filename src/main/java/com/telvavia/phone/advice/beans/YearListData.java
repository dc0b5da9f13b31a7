/*
 * Holds one year number and a flag telling whether it can be clicked, and can be sent through a
 * Parcel. The flag is written as a byte, 1 or 0, followed by the year int. The Parcel constructor
 * reads them back in that order and treats any non-zero byte as true. CREATOR uses that
 * constructor, and YearPagerDataBean passes it to rebuild its list.
 */
package com.telvavia.phone.advice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class YearListData implements Parcelable {

    private boolean clikableYear;
    private int year;

    public boolean isClikableYear() {
        return clikableYear;
    }

    public void setClikableYear(boolean clikableYear) {
        this.clikableYear = clikableYear;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.clikableYear ? (byte) 1 : (byte) 0);
        dest.writeInt(this.year);
    }

    public YearListData() {
    }

    protected YearListData(Parcel in) {
        this.clikableYear = in.readByte() != 0;
        this.year = in.readInt();
    }

    public static final Parcelable.Creator<YearListData> CREATOR = new Parcelable.Creator<YearListData>() {
        @Override
        public YearListData createFromParcel(Parcel source) {
            return new YearListData(source);
        }

        @Override
        public YearListData[] newArray(int size) {
            return new YearListData[size];
        }
    };
}
