package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean.UserAddressMainData;

/**
 * Receives the user address result together with a status string.
 */
public interface UserAddressGetDataLisner {
    void getUserAddress(UserAddressMainData mainData, String status);
}
