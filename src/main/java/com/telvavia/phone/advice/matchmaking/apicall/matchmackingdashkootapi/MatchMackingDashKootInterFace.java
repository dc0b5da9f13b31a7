/*
 * Callback contract through which DashKootPointAPI delivers either the parsed Dashakoot response
 * or an error text.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi;

import com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.matchmackingdashkootbean.MainData;

public interface MatchMackingDashKootInterFace {
    void  onMatchMackingDashKootSuccess(MainData mainData);
    void onMatchMackingDashKootError(String error);
}
