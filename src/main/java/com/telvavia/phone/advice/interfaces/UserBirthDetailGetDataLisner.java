/*
 * Routes UserBirthDetailListener's fillBirthDetails into getUserBirthDetail and forwards both
 * arguments unchanged. Whatever error message the request supplies therefore reaches implementers
 * as the status string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.MainDataUserBirthDetail;

import listeners.UserBirthDetailListener;

public interface UserBirthDetailGetDataLisner extends UserBirthDetailListener {
    void getUserBirthDetail(MainDataUserBirthDetail countryListData, String status);

    /** The birth-detail request's callback (UserBirthDetailApiCall), handed on to getUserBirthDetail. */
    @Override
    default void fillBirthDetails(MainDataUserBirthDetail mainData, String errorMessage) {
        getUserBirthDetail(mainData, errorMessage);
    }
}
