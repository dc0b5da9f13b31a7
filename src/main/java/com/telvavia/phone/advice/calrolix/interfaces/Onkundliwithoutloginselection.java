package com.telvavia.phone.advice.calrolix.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;

/**
 * Hands the selected calrolix's update request body to the listener.
 */
public interface Onkundliwithoutloginselection {
    void onkundliliwithoutloginselectionClick(UserUpdateRequestBody userUpdateRequestBody);
}
