/*
 * Callback through which ApiCallMatchmakingAstroDetails reports, on the main thread, either the
 * parsed male and female details or a message text to show.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmakingastrodetails;

import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmakingastrodetails.beandatamatchamkingastrodetails.BaseMatchmakingAstroDetailsResponseModel;

public interface MaleAndFemaleAstroDetailsInterface {
    void onMaleAndFemaleAstroDetailsSuccess(BaseMatchmakingAstroDetailsResponseModel baseMatchmakingAstroDetailsResponseModel);
    void onMaleAndFemaleAstroDetailsError(String Errormessage);
}
