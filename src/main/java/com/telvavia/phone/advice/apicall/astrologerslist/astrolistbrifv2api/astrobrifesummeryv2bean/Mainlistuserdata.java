/*
 * Holds one page of entries: a list of Mainlist objects from the JSON key List and a Pagination
 * object from the key Pagination. It parcels the list as a typed list, each entry written by
 * Mainlist.writeToParcel and rebuilt through Mainlist.CREATOR, followed by the pagination object,
 * and the Parcel constructor reads them back in that order.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Mainlistuserdata implements Parcelable{


    @SerializedName("List")
    @Expose
    private ArrayList<Mainlist> list = null;
    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;

    public Mainlistuserdata() {
    }

    public ArrayList<Mainlist> getList() {
        return list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setList(ArrayList<Mainlist> list) {
        this.list = list;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public Mainlistuserdata(Parcel in) {
        // Each element is rebuilt through Mainlist's Parcel constructor, and an element that was
        // null when written comes back null.
        list = in.createTypedArrayList(Mainlist.CREATOR);
        pagination = in.readParcelable(Pagination.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeParcelable(pagination, flags);
    }

    public static final Creator<Mainlistuserdata> CREATOR = new Creator<Mainlistuserdata>() {
        @Override
        public Mainlistuserdata createFromParcel(Parcel in) {
            return new Mainlistuserdata(in);
        }

        @Override
        public Mainlistuserdata[] newArray(int size) {
            return new Mainlistuserdata[size];
        }
    };
}
