/*
 * Callback pair through which ApiCallMatchmakingAstroDetails delivers either the parsed
 * astro-details response or a user-facing error message.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails;

import com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails.beandatamatchamkingastrodetails.MainDataMatchMackingAstroDetail;

public interface MaleAndFemaleAstroDetailsInterface {
    void onMaleAndFemaleAstroDetailsSuccess(MainDataMatchMackingAstroDetail body);

    void onMaleAndFemaleAstroDetailsError(String s);
}
