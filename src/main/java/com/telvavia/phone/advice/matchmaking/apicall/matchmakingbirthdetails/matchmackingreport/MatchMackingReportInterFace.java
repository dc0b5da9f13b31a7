/*
 * Callback pair through which the match report request hands back either the parsed report or an
 * error message for the user.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingreport;

import com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean.MainDataMachMackingReport;

public interface MatchMackingReportInterFace {
    void onMatchMackingReportSuccess(MainDataMachMackingReport o);

    void onMatchMackingReportError(String msg);
}
