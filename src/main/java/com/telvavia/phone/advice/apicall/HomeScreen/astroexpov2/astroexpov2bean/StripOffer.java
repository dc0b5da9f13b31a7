/*
 * Describes one strip offer from the home-screen response. It holds notification text and type, a
 * click action and URL, an image, an expiry, a heading, a sign-up flag, a nested Payload and two
 * untyped lists. Gson fills it from JSON, and Android passes it as a Parcelable, with
 * writeToParcel and the Parcel constructor sharing one field order. The only constructor declared
 * is the protected one that takes a Parcel.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StripOffer implements Parcelable {


    /**
     * Here the notification is plain text, while TopOffer keeps a Notification object under the
     * same JSON key.
     */
    @SerializedName("Notification")
    @Expose
    private String notification;

    @SerializedName("Payload")
    @Expose
    private Payload payload;

    @SerializedName("NotificationType")
    @Expose
    private String notificationType;

    /**
     * The element type is Object, so the list holds whatever Gson builds for untyped JSON values.
     * Those elements must be types that Parcel.writeValue supports, or writeToParcel fails when it
     * writes the list.
     */
    @SerializedName("CountryId")
    @Expose
    private List<Object> countryId = null;

    @SerializedName("UserHasFrc")
    @Expose
    private List<Object> userHasFrc = null;

    @SerializedName("ClickAction")
    @Expose
    private String clickAction;

    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    /**
     * The expiry is kept as raw text. Nothing in this class parses or checks it, so callers do any
     * date handling.
     */
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;

    @SerializedName("ClickUrl")
    @Expose
    private String ClickUrl;

    @SerializedName("IsSignUp")
    @Expose
    private String IsSignUp;

    @SerializedName("Heading")
    @Expose
    private String Heading;

    /**
     * Reads in the same order writeToParcel writes: notificationType, clickAction, imageUrl,
     * expiryDate, ClickUrl, IsSignUp, Heading, notification, payload, countryId, userHasFrc.
     */
    protected StripOffer(Parcel in) {
        notificationType = in.readString();
        clickAction = in.readString();
        imageUrl = in.readString();
        expiryDate = in.readString();
        ClickUrl = in.readString();
        IsSignUp = in.readString();
        Heading = in.readString();
        notification = in.readString();
        // The nested Payload is read with its own class loader so its CREATOR can be found. A
        // payload written as null comes back as null.
        payload = in.readParcelable(Payload.class.getClassLoader());
        // readArrayList uses this class's loader to resolve the list elements. A list written as
        // null comes back as null, and a non-null result is an ArrayList even though the field is
        // typed List.
        countryId = in.readArrayList(StripOffer.class.getClassLoader());
        userHasFrc = in.readArrayList(StripOffer.class.getClassLoader());
    }

    public static final Creator<StripOffer> CREATOR = new Creator<StripOffer>() {
        @Override
        public StripOffer createFromParcel(Parcel in) {
            return new StripOffer(in);
        }

        @Override
        public StripOffer[] newArray(int size) {
            return new StripOffer[size];
        }
    };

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

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object.
     */
    public List<Object> getCountryId() {
        return countryId;
    }

    public void setCountryId(List<Object> countryId) {
        this.countryId = countryId;
    }

    public List<Object> getUserHasFrc() {
        return userHasFrc;
    }

    public void setUserHasFrc(List<Object> userHasFrc) {
        this.userHasFrc = userHasFrc;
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

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor. The strings come first, then payload
     * is written with its class name so it may be null, and the two lists go last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notificationType);
        dest.writeString(clickAction);
        dest.writeString(imageUrl);
        dest.writeString(expiryDate);
        dest.writeString(ClickUrl);
        dest.writeString(IsSignUp);
        dest.writeString(Heading);
        dest.writeString(notification);
        dest.writeParcelable(payload, flags);
        dest.writeList(countryId);
        dest.writeList(userHasFrc);
    }

}
