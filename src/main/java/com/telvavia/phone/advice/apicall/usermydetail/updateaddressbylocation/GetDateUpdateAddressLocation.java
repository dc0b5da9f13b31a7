/*
 * Callback contract for the address-by-location request: it receives the parsed body or null, plus
 * a status or error message string.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation;

import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.updateaddressbylocationbeandata.AddressByLocationMainData;

public interface GetDateUpdateAddressLocation {
    void getAdreesUpdateByLocationData(AddressByLocationMainData addressdata,String sucess);
}
