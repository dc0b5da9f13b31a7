/*
 * Single callback for the address-by-coordinates update: a parsed result with "sucess", or null
 * plus an error message.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate;

import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.updateaddressbygeocoordinatebeandata.AddressByGeoCoorder;

public interface GetDateUpdateAdressGeoCoordernate {
    void getAdreesUpdateByGeoCooredenateData(AddressByGeoCoorder addUserData, String message);
}
