/*
 * Callback contract for the Ashtakoot points request: success receives the parsed MainDataAshkoot,
 * and error receives a message string.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi;

import com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean.MainDataAshkoot;

public interface MatchMackingAshtakootPointDatainterFace {
    void onMatchMackingAshtkootPintDataSuccess(MainDataAshkoot data);


    void onMatchMackingAshtkootPintDataError(String ErroeMessage);
}
