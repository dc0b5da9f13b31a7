/*
 * Callback contract for the birth-details request: success receives the parsed response, and error
 * receives a user-facing message built by the caller.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails;

import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.beandatamatchmakingbirthdetails.BaseMatchmakingBirthDetailsResponse;

public interface Maleandfemalebirthhdetailsinterface {
    void onMaleandfemalebirthhdetailsSuccess(BaseMatchmakingBirthDetailsResponse mBaseMatchmakingBirthDetailsResponse);

    void onMaleandfemalebirthhdetailsError(String message);


}
