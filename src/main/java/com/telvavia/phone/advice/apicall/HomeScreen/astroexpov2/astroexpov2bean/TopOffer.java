/*
 * Describes one top offer: notification type, click action and URL, sign-up flag, image, expiry,
 * heading, a nested Payload and a nested Notification object. Gson maps it from JSON, and Android
 * moves it between components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same nine fields in the same sequence. Unlike StripOffer, it has a public no-arg constructor and
 * keeps the notification as an object rather than text.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopOffer implements Parcelable {

    @SerializedName("NotificationType")
    @Expose
    private String notificationType;

    @SerializedName("ClickAction")
    @Expose
    private String clickAction;

    @SerializedName("ClickUrl")
    @Expose
    private String ClickUrl;

    @SerializedName("IsSignUp")
    @Expose
    private String IsSignUp;

    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;

    @SerializedName("Payload")
    @Expose
    private Payload payload;

    /**
     * Notification is itself Parcelable, so it is parceled with writeParcelable and read back with
     * its own class loader.
     */
    @SerializedName("Notification")
    @Expose
    private Notification notification;

    @SerializedName("Heading")
    @Expose
    private String Heading;

    public String getIsSignUp() {
        return IsSignUp;
    }

    public void setIsSignUp(String isSignUp) {
        IsSignUp = isSignUp;
    }

    public String getHeading() {
        return Heading;
    }

    public void setHeading(String heading) {
        Heading = heading;
    }

    public String getClickUrl() {
        return ClickUrl;
    }

    public void setClickUrl(String clickUrl) {
        ClickUrl = clickUrl;
    }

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

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Heading is written last, after the two nested objects, so the constructor must read it last
     * as well. Moving it next to the other strings on one side only would misread both nested
     * objects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notificationType);
        dest.writeString(clickAction);
        dest.writeString(ClickUrl);
        dest.writeString(IsSignUp);
        dest.writeString(imageUrl);
        dest.writeString(expiryDate);
        // writeParcelable records the class name before the contents, so a null payload or
        // notification is written as a marker and read back as null.
        dest.writeParcelable(payload,flags);
        dest.writeParcelable(notification,flags);
        dest.writeString(Heading);
    }

    public TopOffer() {
    }

    /**
     * Reads the fields in write order: six strings, then payload, then notification, then Heading.
     */
    protected TopOffer(Parcel in) {
        notificationType = in.readString();
        clickAction = in.readString();
        ClickUrl = in.readString();
        IsSignUp = in.readString();
        imageUrl = in.readString();
        expiryDate = in.readString();
        payload = in.readParcelable(Payload.class.getClassLoader());
        notification = in.readParcelable(Notification.class.getClassLoader());
        Heading = in.readString();
    }

    public static final Creator<TopOffer> CREATOR = new Creator<TopOffer>() {
        @Override
        public TopOffer createFromParcel(Parcel in) {
            return new TopOffer(in);
        }

        @Override
        public TopOffer[] newArray(int size) {
            return new TopOffer[size];
        }
    };
}
