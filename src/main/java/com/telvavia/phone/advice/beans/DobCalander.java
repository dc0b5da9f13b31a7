/*
 * Carries a date both as a Date and as separate day, month and year ints, plus a selection flag
 * and a string, and can be sent through a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: flag, string, date, day, month, year. CREATOR rebuilds
 * instances through that constructor. The ints and the Date are set independently, and nothing
 * keeps them in step.
 */
package com.telvavia.phone.advice.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DobCalander implements Parcelable {
    private boolean isDateSelected;
    private String jSonDateSet;

    public DobCalander() {
    }

    public boolean isDateSelected() {
        return isDateSelected;
    }

    public void setDateSelected(boolean dateSelected) {
        isDateSelected = dateSelected;
    }

    public String getjSonDateSet() {
        return jSonDateSet;
    }

    public void setjSonDateSet(String jSonDateSet) {
        this.jSonDateSet = jSonDateSet;
    }

    /**
     * getType and setType read and write the same field as getjSonDateSet and setjSonDateSet, so a
     * change through either pair shows through both.
     */
    public String getType() {
        return jSonDateSet;
    }

    public void setType(String type) {
        this.jSonDateSet = type;
    }

    private Date date;
    private int day, month, year;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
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
        // The flag is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isDateSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.jSonDateSet);
        // A null Date is written as -1 milliseconds, and the reader turns -1 back into null; any
        // other value is rebuilt as a Date from the stored epoch milliseconds.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeInt(this.day);
        dest.writeInt(this.month);
        dest.writeInt(this.year);
    }

    protected DobCalander(Parcel in) {
        this.isDateSelected = in.readByte() != 0;
        this.jSonDateSet = in.readString();
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.day = in.readInt();
        this.month = in.readInt();
        this.year = in.readInt();
    }

    public static final Parcelable.Creator<DobCalander> CREATOR = new Parcelable.Creator<DobCalander>() {
        @Override
        public DobCalander createFromParcel(Parcel source) {
            return new DobCalander(source);
        }

        @Override
        public DobCalander[] newArray(int size) {
            return new DobCalander[size];
        }
    };
}
