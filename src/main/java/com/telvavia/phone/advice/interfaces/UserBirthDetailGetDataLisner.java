package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.MainDataUserBirthDetail;

/**
 * Receives the user birth-detail result together with a status string.
 */
public interface UserBirthDetailGetDataLisner {
    void getUserBirthDetail(MainDataUserBirthDetail countryListData, String status);
}
