/*
 * Listener for the birth-details request: once a request is sent, one of these methods runs after
 * the progress dialog is hidden.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails;

import com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.beandatakundlibirthdetails.MainDataBirthDetail;

public interface UserBirthDetailsInterface {
    void onUserBirthDetailsSuccess(MainDataBirthDetail birthDetail);

    void onUserBirthDetailsError(String error);
}
