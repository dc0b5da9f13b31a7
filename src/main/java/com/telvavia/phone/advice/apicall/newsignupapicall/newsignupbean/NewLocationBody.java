/*
 * Request body for sign-up, filled entirely by one long constructor that takes every value by
 * position. It bundles account details, OTP, phone, location, UTM tags, language, Truecaller data,
 * device data and the WhatsApp opt-in. There are no getters and no SerializedName annotations, so
 * a field-based serializer such as Gson uses these field names as the JSON keys. Renaming a field
 * therefore changes the wire format.
 */
package com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean;

import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.TrueCallerRequest;

public class NewLocationBody
{
    private final String Name;
    private final String EmailAddress;
    private final String Gender;
    private final String Password;
    private final String CountryId;
    private final String Otp;
    private final String IpAddress;
    private String PartnerName;
    private final String PhoneNumber;
    private final String PhoneCode;
    private final String EncAstroPartnerId;
    private final UtmParam utmParam;
    /**
     * Fully qualified because the field name UserLanguage is the same as its type name.
     */
    private final com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.UserLanguage UserLanguage;
    private final TrueCallerRequest TrueCallerToken;
    private final String FireBaseTokenOtp;
    private final com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.GeoLocationRequest GeoLocation;
    private boolean isWhatsAppOpted;
    private String DeviceId;
    private String DeviceType;
    private String Truecaller_AccessToken;
    private String AppInstance;

    /**
     * Most parameters are Strings in a fixed order, so swapping two of them, such as phoneNumber
     * and phoneCode, still compiles and silently sends wrong values.
     */
    public NewLocationBody(String name, String emailAddress, String gender, String password, String countryId, String otp, String ipAddress, String phoneNumber, String phoneCode, com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.GeoLocationRequest geoLocation, UtmParam utmParam, UserLanguage userLanguage, TrueCallerRequest trueCallerRequest, String fireBaseTokenOtp, boolean isWhatsAppOpted, String deviceId, String deviceType, String truecaller_AccessToken, String appInstance)
    {
        GeoLocation = geoLocation;
        this.Name = name;
        this.EmailAddress = emailAddress;
        this.Gender = gender;
        this.Password = password;
        CountryId = countryId;
        Otp = otp;
        IpAddress = ipAddress;
        PartnerName = PartnerName;
        PhoneNumber = phoneNumber;
        PhoneCode = phoneCode;
        // Set to the same fixed literal for every instance rather than from an argument.
        EncAstroPartnerId = "IDAOwM2/90jZoWUFLqRoqg==";
        this.utmParam = utmParam;
        UserLanguage = userLanguage;
        TrueCallerToken = trueCallerRequest;
        FireBaseTokenOtp = fireBaseTokenOtp;
        this.isWhatsAppOpted = isWhatsAppOpted;
        DeviceId=deviceId;
        DeviceType=deviceType;
        Truecaller_AccessToken=truecaller_AccessToken;
        AppInstance=appInstance;
    }
}
