/*
 * Holds the Message, Status and Data fields of a blog description response, which Gson fills from
 * the JSON keys named in the annotations. It can also be written to a Parcel and rebuilt from one.
 */
package com.telvavia.phone.advice.apicall.blogdiscriptionapicall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogListData;

public class MainBlogDiscriptionData implements Parcelable
{


    @Expose
    @SerializedName("Message")
    private String message;



    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Data")
    private NewBlogListData Data;

    public NewBlogListData getData() {
        return Data;
    }

    public void setData(NewBlogListData data) {
        Data = data;
    }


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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the read order in the Parcel constructor: message, then
        // status, then Data.
        dest.writeString(this.message);
        dest.writeString(this.status);
        dest.writeParcelable(this.Data, flags);
    }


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

    public MainBlogDiscriptionData(Parcel in){
        this.message = in.readString();
        this.status = in.readString();
        // The class loader of NewBlogListData is needed to rebuild the nested Parcelable.
        this.Data = in.readParcelable(NewBlogListData.class.getClassLoader());
    }
    /**
     * The empty constructor leaves all three fields null until Gson or the setters fill them.
     */
    public MainBlogDiscriptionData(){}

}
