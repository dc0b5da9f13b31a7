/*
 * Holds sign-up error details parsed by Gson and also moves them between Android components
 * through a Parcel; writeToParcel and the Parcel constructor must handle the same three fields in
 * the same order.
 */
package com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error part of a sign-up answer, shown to the user by code, title and message. It travels as a
 * Parcelable in the sign-up screen's result.
 */
public class ErrorSignUp implements Parcelable {
    /**
     * Boxed so it can be null, and that null survives parceling.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("UserTitle")
    @Expose
    private String userTitle;
    @SerializedName("UserMessage")
    @Expose
    private String userMessage;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public ErrorSignUp() {
    }

    protected ErrorSignUp(Parcel in) {
        // readValue pairs with writeValue below, which records a null marker, so a null code comes
        // back as null.
        errorCode = (Integer) in.readValue(Integer.class.getClassLoader());
        userTitle = in.readString();
        userMessage = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild the object, and arrays of it, from a Parcel.
     */
    public static final Creator<ErrorSignUp> CREATOR = new Creator<ErrorSignUp>() {
        @Override
        public ErrorSignUp createFromParcel(Parcel in) {
            return new ErrorSignUp(in);
        }

        @Override
        public ErrorSignUp[] newArray(int size) {
            return new ErrorSignUp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(errorCode);
        dest.writeString(userTitle);
        dest.writeString(userMessage);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }
}
