/*
 * Gson-mapped page of blog results: the article list under key List and its paging figures under
 * key Pagination, both parceled together.
 */
package com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewBlogListData implements Parcelable {


    @SerializedName("List")
    @Expose
    private ArrayList<NewBlogData> list = null;
    @SerializedName("Pagination")
    @Expose
    private pagination pagination;

    public ArrayList<NewBlogData> getList() {
        return list;
    }

    public com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.pagination getPagination() {
        return pagination;
    }

    public void setList(ArrayList<NewBlogData> list) {
        this.list = list;
    }

    public void setPagination(com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the count and then each NewBlogData without a class name, so the
        // reader must use NewBlogData.CREATOR. A null list is written as -1.
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.pagination, flags);
    }

    public NewBlogListData() {
    }

    public NewBlogListData(Parcel in) {
        // createTypedArrayList returns null when the count is -1, so a null list stays null here.
        // This differs from the Variant lists in CoverImage and ThumbnailImage, which come back
        // empty.
        this.list = in.createTypedArrayList(NewBlogData.CREATOR);
        this.pagination = in.readParcelable(com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.pagination.class.getClassLoader());
    }

    public static final Parcelable.Creator<NewBlogListData> CREATOR = new Parcelable.Creator<NewBlogListData>() {
        @Override
        public NewBlogListData createFromParcel(Parcel source) {
            return new NewBlogListData(source);
        }

        @Override
        public NewBlogListData[] newArray(int size) {
            return new NewBlogListData[size];
        }
    };
}
