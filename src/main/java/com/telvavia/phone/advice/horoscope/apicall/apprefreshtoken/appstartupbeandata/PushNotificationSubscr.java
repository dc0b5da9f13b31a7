/*
 * Subscription record nested under PushNotificationSubscr in the start-up payload, deserialized by
 * Gson from its capitalised keys. It holds ids for the subscription, the user and the
 * notification, active and popup flags, and two time strings. All fields are boxed types, so
 * absent keys leave nulls that must be checked before unboxing.
 */
package com.telvavia.phone.advice.horoscope.apicall.apprefreshtoken.appstartupbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushNotificationSubscr {

    @SerializedName("AppPushNotificationSubscrId")
    @Expose
    private Integer appPushNotificationSubscrId;
    @SerializedName("AppUserId")
    @Expose
    private Integer appUserId;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    /**
     * Separate from the IsPopupActive field of DataAppstartUp: Gson fills each one from its own
     * JSON object, and this class never copies one into the other.
     */
    @SerializedName("IsPopupActive")
    @Expose
    private Boolean isPopupActive;
    /**
     * ModifiedDate and Time are kept as raw strings, with no parsing or format check in this
     * class.
     */
    @SerializedName("ModifiedDate")
    @Expose
    private String modifiedDate;
    @SerializedName("PushNotificationId")
    @Expose
    private Integer pushNotificationId;
    @SerializedName("Time")
    @Expose
    private String time;

    public Integer getAppPushNotificationSubscrId() {
        return appPushNotificationSubscrId;
    }

    public void setAppPushNotificationSubscrId(Integer appPushNotificationSubscrId) {
        this.appPushNotificationSubscrId = appPushNotificationSubscrId;
    }

    public Integer getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(Integer appUserId) {
        this.appUserId = appUserId;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean getIsPopupActive() {
        return isPopupActive;
    }

    public void setIsPopupActive(Boolean isPopupActive) {
        this.isPopupActive = isPopupActive;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Integer getPushNotificationId() {
        return pushNotificationId;
    }

    public void setPushNotificationId(Integer pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
