/*
 * Holds the user's saved delivery addresses, which Gson fills from the "List" key, and lets the
 * list travel between screens as a Parcelable. writeToParcel writes the list as a typed list, and
 * the Parcel constructor reads it back with ListItem.CREATOR, so both sides must keep this one
 * field.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's saved delivery addresses.
 */
public class Data implements Parcelable {

    @SerializedName("List")
    private List<ListItem> list;

    protected Data(Parcel in) {
        // A null list written by writeTypedList comes back as null here, so getList can return
        // null.
        list = in.createTypedArrayList(ListItem.CREATOR);
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public List<ListItem> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}
