/*
 * Listener for the dashakoot points request: DashKootPointAPI calls one of these methods for each
 * delivered outcome, passing either the parsed result or an error message.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingdashkootapi;

import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingdashkootapi.matchmackingdashkootbean.MainDataDashKootPoint;

public interface MatchMackingDashKootInterFace {

    void onMatchMackingDashKootSuccess(MainDataDashKootPoint mainDataDashKootPoint);
    void onMatchMackingDashKootError(String errorMessege);

}
