/*
 * Routes UserAddressListener's callbacks into getUserAddress. Filled data arrives with the literal
 * status "sucess". An error arrives with null data and the error text as the status, so
 * implementers can tell the two apart by the null data.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean.UserAddressMainData;

import listeners.UserAddressListener;

public interface UserAddressGetDataLisner extends UserAddressListener {
    void getUserAddress(UserAddressMainData mainData, String status);

    /** The address request's callbacks (UserAddressApiCall), handed on to getUserAddress. */
    @Override
    default void fillUserData(UserAddressMainData data) {
        getUserAddress(data, "sucess");
    }

    @Override
    default void errorUserData(String error) {
        // Data is null on this path, so the status string is the only carrier of the error.
        getUserAddress(null, error);
    }
}
