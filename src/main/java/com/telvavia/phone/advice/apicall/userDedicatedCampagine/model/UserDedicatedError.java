/*
 * Gson model for a server error block with message, type, user title, user message and a numeric
 * error code. It has getters only, so its values come from JSON parsing or from a Parcel.
 * writeToParcel and the Parcel constructor handle the five fields in the same fixed order, so
 * adding a field means updating both.
 */
package com.telvavia.phone.advice.apicall.userDedicatedCampagine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserDedicatedError implements Parcelable {

    /**
     * Gson uses this no-argument constructor when it builds instances from JSON.
     */
    public UserDedicatedError() {
    }

    public String getType() {
        return type;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("Message")
    private String message;

    @SerializedName("Type")
    private String type;

    @SerializedName("UserTitle")
    private String userTitle;

    @SerializedName("UserMessage")
    private String userMessage;
    /**
     * As a primitive int, this stays 0 when a reply has no "ErrorCode", so 0 cannot be told apart
     * from a missing code.
     */
    @SerializedName("ErrorCode")
    private int errorCode;

    /**
     * Read order mirrors writeToParcel: message, type, userTitle, userMessage, then errorCode.
     */
    public UserDedicatedError(Parcel in) {
        message = in.readString();
        type = in.readString();
        userTitle = in.readString();
        userMessage = in.readString();
        errorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(type);
        dest.writeString(userTitle);
        dest.writeString(userMessage);
        dest.writeInt(errorCode);
    }



    public static final Creator<UserDedicatedError> CREATOR = new Creator<UserDedicatedError>() {
        @Override
        public UserDedicatedError createFromParcel(Parcel in) {
            return new UserDedicatedError(in);
        }

        @Override
        public UserDedicatedError[] newArray(int size) {
            return new UserDedicatedError[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
