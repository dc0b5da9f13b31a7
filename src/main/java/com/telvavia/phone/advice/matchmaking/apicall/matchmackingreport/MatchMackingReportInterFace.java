/*
 * Callback contract for the match report request: the caller receives either the parsed response
 * envelope or a ready-to-show error message.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport;

import com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean.MainDataFinalMatchReport;

public interface MatchMackingReportInterFace {
    void onMatchMackingReportSuccess(MainDataFinalMatchReport mainDataFinalMatchReport);
   void onMatchMackingReportError(String errorMessage);
}
