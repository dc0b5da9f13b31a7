/*
 * Carries the paging counters of a list response, Total, Returned, PageNumber and PageSize, filled
 * by Gson and passed between components as a Parcelable. All four are boxed Integers, so a key
 * missing from the JSON leaves null. A caller that unboxes one into an int must check for null
 * first, or it gets a NullPointerException.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination implements Parcelable {
    @SerializedName("Total")
    @Expose
    private Integer total;
    @SerializedName("Returned")
    @Expose
    private Integer returned;
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getReturned() {
        return returned;
    }

    public void setReturned(Integer returned) {
        this.returned = returned;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, so a null counter is written as a null
        // marker rather than as 0. For example, total 45 with pageSize null comes back as 45 and
        // null.
        dest.writeValue(this.total);
        dest.writeValue(this.returned);
        dest.writeValue(this.pageNumber);
        dest.writeValue(this.pageSize);
    }

    public Pagination() {
    }

    /**
     * Reads the four counters in their write order: total, returned, pageNumber, pageSize.
     * Swapping two reads would silently exchange their values, since all four are Integers.
     */
    public Pagination(Parcel in) {
        this.total = (Integer) in.readValue(Integer.class.getClassLoader());
        this.returned = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Pagination> CREATOR = new Parcelable.Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel source) {
            return new Pagination(source);
        }

        @Override
        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };
}
