/*
 * One page of results: the list of Mainlist entries plus its Pagination object, filled by Gson
 * from the List and Pagination keys. It parcels the list as a typed list and rebuilds it with
 * Mainlist.CREATOR. The pagination follows as a nested Parcelable, and the constructor reads both
 * back in that order.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Mainlistuserdata implements Parcelable {

    @SerializedName("List")
    @Expose
    private ArrayList<Mainlist> list = null;

    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;

    public ArrayList<Mainlist> getList() {
        return list;
    }

    public void setList(ArrayList<Mainlist> list) {
        this.list = list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public Mainlistuserdata() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each entry through its own
        // writeToParcel, without class names. A null list is written as a null marker.
        dest.writeTypedList(list);
        dest.writeParcelable(this.pagination, flags);
    }

    protected Mainlistuserdata(Parcel in) {
        // createTypedArrayList returns null for a list that was written as null. Every element is
        // rebuilt through Mainlist.CREATOR, so each one comes back as a plain Mainlist.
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
