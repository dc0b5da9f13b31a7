package com.telvavia.phone.advice.apicall.HomeScreen.beandata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payload of a bottom offer. Nothing reads its content, so no JSON key is mapped; it only travels
 * with its offer through a Parcel.
 */
public class Payload implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public Payload() {
    }

    protected Payload(Parcel in) {
    }

    public static final Parcelable.Creator<Payload> CREATOR = new Parcelable.Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel source) {
            return new Payload(source);
        }

        @Override
        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };
}
