/*
 * Pairs a month name with a month number and can be sent through a Parcel. writeToParcel writes
 * the name, then the number, and the Parcel constructor must read them in that same order; CREATOR
 * rebuilds instances through it. Nothing ties the number to the name, and an instance built with
 * the no-argument constructor holds a null name and 0.
 */
package com.telvavia.phone.advice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class MonthListData implements Parcelable {
    private String MonthName;
    private int MonthNumber;

    public String getMonthName() {
        return MonthName;
    }

    public void setMonthName(String MonthName) {
        this.MonthName = MonthName;
    }

    public int getMonthNumber() {
        return MonthNumber;
    }

    public void setMonthNumber(int MonthNumber) {
        this.MonthNumber = MonthNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MonthName);
        dest.writeInt(this.MonthNumber);
    }

    public MonthListData() {
    }

    protected MonthListData(Parcel in) {
        this.MonthName = in.readString();
        this.MonthNumber = in.readInt();
    }

    public static final Parcelable.Creator<MonthListData> CREATOR = new Parcelable.Creator<MonthListData>() {
        @Override
        public MonthListData createFromParcel(Parcel source) {
            return new MonthListData(source);
        }

        @Override
        public MonthListData[] newArray(int size) {
            return new MonthListData[size];
        }
    };
}
