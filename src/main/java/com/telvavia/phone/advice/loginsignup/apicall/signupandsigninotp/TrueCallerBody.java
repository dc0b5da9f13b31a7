/*
 * Gson request body for the sign-in-or-sign-up call, holding OTP details, a Truecaller access
 * token, device and Firebase identifiers, a WhatsApp opt-in flag, a geolocation and a nested
 * TrueCallerRequest. Each field's @SerializedName sets its JSON key, which can differ from the
 * Java name; for example, trueCallerVerify is sent as "TrueCallerToken". Every field carries
 * @Expose, so all of them stay in the JSON even when Gson is set to drop fields that are not
 * exposed.
 */
package com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.GeoLocationRequest;

public class TrueCallerBody {
    @SerializedName("Otp")
    @Expose
    private  String Otp;

    @SerializedName("Truecaller_AccessToken")
    @Expose
    private  String trueCallerAccessToken;

    /**
     * deviceId and deviceType are package-private rather than private, and Gson serializes them
     * the same way as the other fields.
     */
    @SerializedName("DeviceId")
    @Expose
    String deviceId;

    @SerializedName("DeviceType")
    @Expose
    String deviceType;

    @SerializedName("PhoneNumber")
    @Expose
    private  String phoneNumber;

    @SerializedName("PhoneCode")
    @Expose
    private  String phoneCode;

    @SerializedName("AppInstance")
    @Expose
    private String firebaseAppInstanceId;
    @SerializedName("FireBaseTokenOtp")
    @Expose
    private  String fireBaseTokenOtp;

    /**
     * As a primitive, this defaults to false and, unlike the reference fields, it is never null,
     * so Gson's default null handling never leaves it out.
     */
    @SerializedName("IsWhatsAppOpted")
    @Expose
    private  boolean isWhatsAppOpted;

    @SerializedName("GeoLocation")
    @Expose
    private GeoLocationRequest GeoLocation;

    /**
     * A nested object under its own key, separate from the plain access token string sent as
     * "Truecaller_AccessToken".
     */
    @SerializedName("TrueCallerToken")
    @Expose
    private  TrueCallerRequest trueCallerVerify;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFireBaseTokenOtp() {
        return fireBaseTokenOtp;
    }

    public String getFirebaseAppInstanceId() {
        return firebaseAppInstanceId;
    }

    public GeoLocationRequest getGeoLocation() {
        return GeoLocation;
    }

    /**
     * Boxes the primitive, so this never returns null.
     */
    public Boolean getIsWhatsAppOpted() {
        return isWhatsAppOpted;
    }

    public String getOtp() {
        return Otp;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTrueCallerAccessToken() {
        return trueCallerAccessToken;
    }

    public TrueCallerRequest getTrueCallerVerify() {
        return trueCallerVerify;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFireBaseTokenOtp(String fireBaseTokenOtp) {
        this.fireBaseTokenOtp = fireBaseTokenOtp;
    }

    public void setFirebaseAppInstanceId(String firebaseAppInstanceId) {
        this.firebaseAppInstanceId = firebaseAppInstanceId;
    }

    public void setGeoLocation(GeoLocationRequest geoLocation) {
        GeoLocation = geoLocation;
    }

    /**
     * The parameter is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setIsWhatsAppOpted(Boolean IsWhatsAppOpted) {
        this.isWhatsAppOpted = IsWhatsAppOpted;
    }

    public void setOtp(String otp) {
        Otp = otp;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTrueCallerAccessToken(String trueCallerAccessToken) {
        this.trueCallerAccessToken = trueCallerAccessToken;
    }

    public void setTrueCallerVerify(TrueCallerRequest trueCallerVerify) {
        this.trueCallerVerify = trueCallerVerify;
    }
}
