/*
 * Holds one page of astrologer entries plus the Pagination that describes it. Gson fills it from
 * the List and Pagination keys, and it is sent between components as a Parcelable.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Mainlistuserdata implements Parcelable {
    @SerializedName("List")
    @Expose
    private List<Mainlist> list = null;
    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;

    public List<Mainlist> getList() {
        return list;
    }

    public void setList(List<Mainlist> list) {
        this.list = list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each Mainlist through its own writeToParcel. A
        // null list is written as size -1.
        dest.writeTypedList(list);
        dest.writeParcelable(this.pagination, flags);
    }

    public Mainlistuserdata() {
    }

    public Mainlistuserdata(Parcel in) {
        // createTypedArrayList rebuilds each entry with Mainlist.CREATOR. It returns null for a
        // list written as null and an empty ArrayList for an empty one, so null and empty stay
        // distinct after the round trip.
        this.list = in.createTypedArrayList(Mainlist.CREATOR);
        this.pagination = in.readParcelable(Pagination.class.getClassLoader());
    }

    public static final Parcelable.Creator<Mainlistuserdata> CREATOR = new Parcelable.Creator<Mainlistuserdata>() {
        @Override
        public Mainlistuserdata createFromParcel(Parcel source) {
            return new Mainlistuserdata(source);
        }

        @Override
        public Mainlistuserdata[] newArray(int size) {
            return new Mainlistuserdata[size];
        }
    };
}
