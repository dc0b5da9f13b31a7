/*
 * Carries the sign-up request fields passed to SignUpApi.signUpUser. All of them are set in the
 * constructor, and there are no getters or setters.
 */
package com.telvavia.phone.advice.apicall.signUp.beandata;

public class LocationBody {
    private String FirstName;
    private String LastName;
    private String EmailAddress;
    private String Password;
    private String CountryId;
    private String ReferralCode;
    private String IpAddress;


    private GeoCoordinate geoCoordinate;



    private String PartnerName;
    private String PhoneNumber;
    private String PhoneCode;
    private String EncAstroPartnerId;
    private UtmParam utmParam;


    /**
     * The argument order differs from the field order, with geoCoordinate and utmParam last.
     * Adjacent String parameters can be swapped without any compile error.
     */
    public LocationBody(String firstName, String lastName, String emailAddress, String password, String countryId, String referralCode, String ipAddress, String partnerName,String phoneNumber,String phoneCode,GeoCoordinate geoCoordinate, UtmParam utmParam) {
        this.geoCoordinate = geoCoordinate;
        FirstName = firstName;
        LastName = lastName;
        EmailAddress = emailAddress;
        Password = password;
        CountryId = countryId;
        ReferralCode = referralCode;
        IpAddress = ipAddress;
        PartnerName = partnerName;
        PhoneNumber = phoneNumber;
        PhoneCode = phoneCode;
        // This is not a parameter: every body carries this same fixed string.
        EncAstroPartnerId = "IDAOwM2/90jZoWUFLqRoqg==";
        this.utmParam = utmParam;
    }

}
