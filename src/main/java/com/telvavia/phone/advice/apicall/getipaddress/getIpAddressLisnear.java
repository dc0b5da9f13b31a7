package com.telvavia.phone.advice.apicall.getipaddress;

/**
 * Result of GetIpAddressAPiCall: the data with "sucess", or null with "fail" or a network message.
 */
public interface getIpAddressLisnear {
    void getIpAddress(IPAddressData ipAddressData, String status);
}
