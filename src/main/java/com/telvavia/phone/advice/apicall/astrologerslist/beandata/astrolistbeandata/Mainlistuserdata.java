/*
 * Holds one page of astrologer entries plus its Pagination object, as found under the response's
 * Data key, and parcels both with the list first and the pagination second.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbeandata;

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

    public Mainlistuserdata() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // writeTypedList writes the size and then each Mainlist through its own writeToParcel,
        // with -1 standing for a null list.
        parcel.writeTypedList(list);
        parcel.writeParcelable(pagination, i);

    }

    protected Mainlistuserdata(Parcel in) {
        // createTypedArrayList rebuilds each entry through Mainlist.CREATOR and returns null when
        // it reads the -1 marker, so a null list stays null and an empty one stays empty.
        list = in.createTypedArrayList(Mainlist.CREATOR);
        pagination = in.readParcelable(Pagination.class.getClassLoader());
    }

    public static final Parcelable.Creator<Mainlistuserdata> CREATOR = new Parcelable.Creator<Mainlistuserdata>() {

        @Override
        public Mainlistuserdata createFromParcel(Parcel parcel) {
            return new Mainlistuserdata(parcel);
        }

        @Override
        public Mainlistuserdata[] newArray(int size) {
            return new Mainlistuserdata[size];
        }
    };

}
