/*
 * Holds one page of blog results, the article list and its pagination, which Gson fills from the
 * "List" and "Pagination" keys. It is Parcelable, and writeToParcel and the Parcel constructor
 * must keep the same order: list first, then pagination.
 */
package com.telvavia.phone.advice.apicall.bloglistapicall.blogbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BlogData implements Parcelable {
    @Expose
    @SerializedName("List")
    private ArrayList<BlogListData> List;

    @Expose
    @SerializedName("Pagination")
    private Pagination pagination;

    public ArrayList<BlogListData> getList() {
        return List;
    }

    public void setList(ArrayList<BlogListData> list) {
        List = list;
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
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // missing list survives the round trip.
        dest.writeTypedList(this.List);
        dest.writeParcelable(this.pagination, flags);
    }

    public BlogData() {
    }

    protected BlogData(Parcel in) {
        this.List = in.createTypedArrayList(BlogListData.CREATOR);
        // Uses the class loader of Pagination so the nested Parcelable can be rebuilt.
        this.pagination = in.readParcelable(Pagination.class.getClassLoader());
    }

    public static final Parcelable.Creator<BlogData> CREATOR = new Parcelable.Creator<BlogData>() {
        @Override
        public BlogData createFromParcel(Parcel source) {
            return new BlogData(source);
        }

        @Override
        public BlogData[] newArray(int size) {
            return new BlogData[size];
        }
    };
}
