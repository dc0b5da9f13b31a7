/*
 * Wraps a saved-address API reply: a success flag, a message, a Data payload and a separate
 * Success string, filled by Gson from the SerializedName keys and passed between components as a
 * Parcelable. The Parcel constructor and writeToParcel use one fixed order: byte, string, nested
 * Parcelable, string. That order must stay the same on both sides.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class UserSavedAddressResponse implements Parcelable {

    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private Data data;
    @SerializedName("Success")
    private String success;

    public UserSavedAddressResponse(Parcel in) {
        isSuccess = in.readByte() != 0;
        message = in.readString();
        // Uses Data's class loader so the nested object can be rebuilt; a null written by
        // writeParcelable comes back as null.
        data = in.readParcelable(Data.class.getClassLoader());
        success = in.readString();
    }

    public UserSavedAddressResponse(){}
    public static final Creator<UserSavedAddressResponse> CREATOR = new Creator<UserSavedAddressResponse>() {
        @Override
        public UserSavedAddressResponse createFromParcel(Parcel in) {
            return new UserSavedAddressResponse(in);
        }

        @Override
        public UserSavedAddressResponse[] newArray(int size) {
            return new UserSavedAddressResponse[size];
        }
    };

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeString(message);
        // Passes the caller's flags on to the nested Data write.
        dest.writeParcelable(data, flags);
        dest.writeString(success);
    }
}
