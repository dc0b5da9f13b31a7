/*
 * Callback contract through which GeoCodeApiCall reports either parsed reverse-geocoding data or
 * an error message paired with a tag.
 */
package com.telvavia.phone.advice.apicall.geocodingapicall;

import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData;

public interface GeoCodingApiInterface {
    void getGeocodeDataError(String errorMessage, String errorTag);

    void getGeocodeDataSuccess(GeoCodeMainData mainData);

}
