/*
 * Callback through which ChangePasswordApiCall hands back either the parsed reply or null, always
 * with a message string.
 */
package com.telvavia.phone.advice.apicall.changepasswordcall;

import com.telvavia.phone.advice.apicall.changepasswordcall.changepasswordbeandata.ChangePasswordMainData;

public interface ChangePasswordDataLisner {
    void getChangePasswordData(ChangePasswordMainData updateUserData, String errorMesg);
}
