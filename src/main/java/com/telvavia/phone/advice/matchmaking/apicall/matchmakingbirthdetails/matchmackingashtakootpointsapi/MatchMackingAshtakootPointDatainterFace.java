/*
 * Callback contract for the ashtakoot points request: the caller receives either the parsed result
 * object or a readable error message, which AshtaKootPointAPI delivers on the Android main thread.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingashtakootpointsapi;

import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingashtakootpointsapi.ashakootpointdatabean.MainDataAshtakootPoint;

public interface MatchMackingAshtakootPointDatainterFace {

    void onMatchMackingAshtkootPintDataSuccess(MainDataAshtakootPoint mainDataAshtakootPoint);
    void onMatchMackingAshtkootPintDataError(String errorMessege);


}
