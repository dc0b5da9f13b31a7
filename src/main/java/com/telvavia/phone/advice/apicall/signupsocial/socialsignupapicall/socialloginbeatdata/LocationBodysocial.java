/*
 * Holds the fields of a social sign-up request, which SocailSignUpApiCall passes to
 * postSocialSignUp as the request body.
 */
package com.telvavia.phone.advice.apicall.signupsocial.socialsignupapicall.socialloginbeatdata;

import com.telvavia.phone.advice.apicall.signUp.beandata.GeoCoordinate;
import com.telvavia.phone.advice.apicall.signUp.beandata.UtmParam;

public class LocationBodysocial  {

    private String FirebaseIdToken;
    private String CountryId;
    private String IpAddress;
    private String PhoneNumber;
    private String PhoneCode;
    private String EncAstroPartnerId;
    private UtmParam utmparam;



    private GeoCoordinate geoCoordinate;

    /**
     * Argument order matters: geoCoordinate comes sixth and utmparam last. EncAstroPartnerId is
     * not a parameter; the constructor sets it itself.
     */
    public LocationBodysocial(String FirebaseIdToken, String CountryId, String IpAddress,
                              String PhoneNumber, String PhoneCode, GeoCoordinate geoCoordinate, UtmParam utmparam) {
        this.geoCoordinate = geoCoordinate;
        this.FirebaseIdToken = FirebaseIdToken;
        this.CountryId = CountryId;
        this.IpAddress = IpAddress;
        this.PhoneNumber = PhoneNumber;
        this.PhoneCode = PhoneCode;
        // fixed encoded partner id sent with every social sign-up
        this.EncAstroPartnerId="IDAOwM2/90jZoWUFLqRoqg==";
        this.utmparam=utmparam;



    }
}
