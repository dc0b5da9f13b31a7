/*
 * Carries an app user record, with its device and app details and a registration id, for Gson to
 * read or write through the keys named in the annotations. Every field is marked @Expose, so each
 * one stays included even when Gson is set to skip unexposed fields.
 */
package com.telvavia.phone.advice.apicall.createapp.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUser {

    /**
     * Left at 0 when the key is absent from the JSON.
     */
    @SerializedName("AppUserId")
    @Expose
    private int appUserId;
    @SerializedName("ModifiedDate")
    @Expose
    private String modifiedDate;
    /**
     * Kept as text, not parsed into a number or zone here.
     */
    @SerializedName("TimeZoneOffset")
    @Expose
    private String timeZoneOffset;
    /**
     * Nested objects stay null when their keys are absent, so callers must check them before use.
     */
    @SerializedName("PhoneDevice")
    @Expose
    private PhoneDevice phoneDevice;
    @SerializedName("App")
    @Expose
    private App app;
    @SerializedName("GcmRegistrationId")
    @Expose
    private String gcmRegistrationId;

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setTimeZoneOffset(String timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public PhoneDevice getPhoneDevice() {
        return phoneDevice;
    }

    public void setPhoneDevice(PhoneDevice phoneDevice) {
        this.phoneDevice = phoneDevice;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public String getGcmRegistrationId() {
        return gcmRegistrationId;
    }

    public void setGcmRegistrationId(String gcmRegistrationId) {
        this.gcmRegistrationId = gcmRegistrationId;
    }

}
