/*
 * Callback contract for the birth-details request: success receives the parsed response, and error
 * receives a message string.
 */
package com.telvavia.phone.advice.matchmaking.apicall;

import com.telvavia.phone.advice.matchmaking.apicall.beandatamatchmakingbirthdetails.MainDataMatchMackingBirthDetail;

public interface Maleandfemalebirthhdetailsinterface {
    void onMaleandfemalebirthhdetailsSuccess(MainDataMatchMackingBirthDetail mainDataGetFreeHoroscopeChart);

    void onMaleandfemalebirthhdetailsError(String ErroeMessage);
}
