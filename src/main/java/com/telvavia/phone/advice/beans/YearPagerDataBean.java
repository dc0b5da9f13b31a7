/*
 * Describes one page of years: the years on that page, a label string, the selected year and two
 * flags. It can be sent through a Parcel with its list included. writeToParcel and the Parcel
 * constructor walk the fields in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.telvavia.phone.advice.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class YearPagerDataBean implements Parcelable {

    private boolean isYearSelected;
    private boolean clikableYear;
    private int selectedYear;
    private String YearsFromTo;
    private ArrayList<YearListData> yearsListperPage;

    public boolean isYearSelected() {
        return isYearSelected;
    }

    public void setYearSelected(boolean yearSelected) {
        isYearSelected = yearSelected;
    }

    public boolean isClikableYear() {
        return clikableYear;
    }

    public void setClikableYear(boolean clikableYear) {
        this.clikableYear = clikableYear;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public void setSelectedYear(int selectedYear) {
        this.selectedYear = selectedYear;
    }

    public String getYearsFromTo() {
        return YearsFromTo;
    }

    public void setYearsFromTo(String yearsFromTo) {
        YearsFromTo = yearsFromTo;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this bean.
     */
    public ArrayList<YearListData> getYearsListperPage() {
        return yearsListperPage;
    }

    public void setYearsListperPage(ArrayList<YearListData> yearsListperPage) {
        this.yearsListperPage = yearsListperPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: two flag bytes, the selected year, the
        // label, then the list.
        dest.writeByte(this.isYearSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.clikableYear ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selectedYear);
        dest.writeString(this.YearsFromTo);
        // Each YearListData is written with its own writeToParcel. A null list is written as
        // length -1 and comes back as null from createTypedArrayList, while an empty list comes
        // back empty.
        dest.writeTypedList(this.yearsListperPage);
    }

    public YearPagerDataBean() {
    }

    protected YearPagerDataBean(Parcel in) {
        this.isYearSelected = in.readByte() != 0;
        this.clikableYear = in.readByte() != 0;
        this.selectedYear = in.readInt();
        this.YearsFromTo = in.readString();
        this.yearsListperPage = in.createTypedArrayList(YearListData.CREATOR);
    }

    public static final Parcelable.Creator<YearPagerDataBean> CREATOR = new Parcelable.Creator<YearPagerDataBean>() {
        @Override
        public YearPagerDataBean createFromParcel(Parcel source) {
            return new YearPagerDataBean(source);
        }

        @Override
        public YearPagerDataBean[] newArray(int size) {
            return new YearPagerDataBean[size];
        }
    };
}
