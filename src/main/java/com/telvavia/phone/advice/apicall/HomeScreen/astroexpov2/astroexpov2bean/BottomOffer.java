/*
 * Holds an offer entry taken from JSON: notification type, click action, image URL, expiry date
 * kept as raw text, and a nested Payload object from the beandata package. It passes through an
 * Android Parcel with the four strings first and the payload last, and the Parcel constructor
 * reads them in that same order.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.HomeScreen.beandata.Payload;

public class BottomOffer implements Parcelable {

    @SerializedName("NotificationType")
    @Expose
    private String notificationType;
    @SerializedName("ClickAction")
    @Expose
    private String clickAction;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    /**
     * The expiry is stored as the string received; this class neither parses it nor checks whether
     * the offer has lapsed.
     */
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;
    @SerializedName("Payload")
    @Expose
    private Payload payload;

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notificationType);
        dest.writeString(this.clickAction);
        dest.writeString(this.imageUrl);
        dest.writeString(this.expiryDate);
        // writeParcelable records Payload's class name before its contents, so Payload must itself
        // implement Parcelable. A null payload is written as a null marker and read back as null.
        dest.writeParcelable(this.payload, flags);
    }

    public BottomOffer() {
    }

    protected BottomOffer(Parcel in) {
        this.notificationType = in.readString();
        this.clickAction = in.readString();
        this.imageUrl = in.readString();
        this.expiryDate = in.readString();
        // Payload's class loader lets readParcelable find that class, which sits in another
        // package, when it rebuilds the nested object.
        this.payload = in.readParcelable(Payload.class.getClassLoader());
    }

    public static final Parcelable.Creator<BottomOffer> CREATOR = new Parcelable.Creator<BottomOffer>() {
        @Override
        public BottomOffer createFromParcel(Parcel source) {
            return new BottomOffer(source);
        }

        @Override
        public BottomOffer[] newArray(int size) {
            return new BottomOffer[size];
        }
    };
}
