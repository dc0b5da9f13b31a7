package com.telvavia.phone.advice.calrolix.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;

/**
 * Hands the saved (not logged in) calrolix whose card was tapped to the listener.
 */
public interface withoutloginkundlivalid {
    void onwithoutloginkundlivalidclick(UserUpdateRequestBody userUpdateRequestBody);
}
