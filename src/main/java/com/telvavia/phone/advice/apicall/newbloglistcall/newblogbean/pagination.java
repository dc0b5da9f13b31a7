/*
 * Gson-mapped paging figures for a blog list page: total, returned, page number and page size,
 * under keys Total, Returned, PageNumber and PageSize. The values are stored as given; nothing
 * here checks them against each other or computes pages. NewBlogListData parcels it after the
 * article list.
 */
package com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pagination implements Parcelable {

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

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getReturned() {
        return returned;
    }

    public Integer getTotal() {
        return total;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setReturned(Integer returned) {
        this.returned = returned;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each Integer, so null fields stay null across the
        // parcel. The order total, returned, pageNumber, pageSize must match the Parcel
        // constructor.
        dest.writeValue(this.total);
        dest.writeValue(this.returned);
        dest.writeValue(this.pageNumber);
        dest.writeValue(this.pageSize);
    }

    public pagination() {
    }

    public pagination(Parcel in) {
        // readValue returns Object, hence the cast, and a field written as null reads back as
        // null.
        this.total = (Integer) in.readValue(Integer.class.getClassLoader());
        this.returned = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<pagination> CREATOR = new Parcelable.Creator<pagination>() {
        @Override
        public pagination createFromParcel(Parcel source) {
            return new pagination(source);
        }

        @Override
        public pagination[] newArray(int size) {
            return new pagination[size];
        }
    };
}
