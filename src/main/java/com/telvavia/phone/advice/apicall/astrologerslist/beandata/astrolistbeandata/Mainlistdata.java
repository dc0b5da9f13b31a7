/*
 * Wraps one list response: Gson fills Data with a Mainlistuserdata, Status with a string and
 * Message with whatever JSON value arrives there, and the whole wrapper can be parcelled with the
 * nested data kept in one piece.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mainlistdata implements Parcelable {

    @SerializedName("Data")
    @Expose
    private Mainlistuserdata data;
    /**
     * Typed Object, so Gson stores whatever the Message key holds, such as a string, number,
     * boolean, map or list, or null.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public Mainlistuserdata getData() {
        return data;
    }

    public void setData(Mainlistuserdata data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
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
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeParcelable(data, i);
        // writeValue supports only the types Parcel knows, such as null, String, boxed primitives,
        // Map and List, and throws on anything else, so message must stay within those.
        parcel.writeValue(message);
        parcel.writeString(status);

    }

    public Mainlistdata() {

    }

    protected Mainlistdata(Parcel in) {

        data = in.readParcelable(Mainlistuserdata.class.getClassLoader());
        message = in.readValue(Object.class.getClassLoader());
        status  = in.readString();
    }

    public static final Parcelable.Creator<Mainlistdata> CREATOR = new Parcelable.Creator<Mainlistdata>() {

        @Override
        public Mainlistdata createFromParcel(Parcel parcel) {
            return new Mainlistdata(parcel);
        }

        @Override
        public Mainlistdata[] newArray(int size) {
            return new Mainlistdata[size];
        }
    };

}
