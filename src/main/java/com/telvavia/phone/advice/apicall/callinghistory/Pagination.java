/*
 * Paging details of a list reply: the total count, how many items this page returned, the page
 * number and the page size. Gson fills them from JSON, and Android can carry them in a Parcel. The
 * Parcel constructor reads the four values in the same order writeToParcel writes them: total,
 * returned, pageNumber, pageSize.
 */
package com.telvavia.phone.advice.apicall.callinghistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class Pagination implements Parcelable {

    public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel in) {
            return new Pagination(in);
        }

        @Override
        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };
    /**
     * Fields are boxed Integer, so a key missing from the JSON stays null instead of becoming 0.
     */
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

    @SuppressWarnings("WeakerAccess")
    public Pagination() {
    }

    /**
     * readValue returns Object, hence the casts; a null written by writeValue comes back as null,
     * so missing counts survive the round trip.
     */
    public Pagination(android.os.Parcel in) {
        total = (Integer) in.readValue(Integer.class.getClassLoader());
        returned = (Integer) in.readValue(Integer.class.getClassLoader());
        pageNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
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

    public Integer getReturned() {
        return returned;
    }

    public void setReturned(Integer returned) {
        this.returned = returned;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeValue tags each value with its type, and that tag is what lets the constructor read
        // nulls back.
        dest.writeValue(total);
        dest.writeValue(returned);
        dest.writeValue(pageNumber);
        dest.writeValue(pageSize);
    }
}
