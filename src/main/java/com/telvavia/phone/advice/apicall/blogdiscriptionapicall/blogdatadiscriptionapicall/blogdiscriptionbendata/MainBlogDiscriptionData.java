/*
 * Holds the blog response envelope (message, status and the NewBlogListData payload) as Gson maps
 * it, and makes it Parcelable so it can travel in a Bundle or Intent. writeToParcel and the Parcel
 * constructor must write and read the same three values in the same order: message, status, Data.
 * Adding a field means changing both of them together. The nested payload is read with
 * NewBlogListData's class loader so the Parcel can rebuild that type.
 */
package com.telvavia.phone.advice.apicall.blogdiscriptionapicall.blogdatadiscriptionapicall.blogdiscriptionbendata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogListData;

public class MainBlogDiscriptionData implements Parcelable {
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * The capitalised field name has no effect on parsing, because Gson takes the key from the
     * annotation.
     */
    @SerializedName("Data")
    @Expose
    private NewBlogListData Data;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public NewBlogListData getData() {
        return Data;
    }

    public void setData(NewBlogListData data) {
        Data = data;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.status);
        dest.writeParcelable(Data, flags);
    }

    public MainBlogDiscriptionData() {
    }

    protected MainBlogDiscriptionData(Parcel in) {
        this.message = in.readString();
        this.status = in.readString();
        this.Data = in.readParcelable(NewBlogListData.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<MainBlogDiscriptionData> CREATOR = new Parcelable.Creator<MainBlogDiscriptionData>() {
        @Override
        public MainBlogDiscriptionData createFromParcel(Parcel source) {
            return new MainBlogDiscriptionData(source);
        }

        @Override
        public MainBlogDiscriptionData[] newArray(int size) {
            return new MainBlogDiscriptionData[size];
        }
    };
}
