/*
 * Callback contract for the gallaro dosha request. Success delivers the parsed
 * MainDataMangliMatchMaking envelope, and failure delivers a message string.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi;

import com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean.MainDataMangliMatchMaking;

public interface MatchGallaroDoshaInterFace {
    void onMatchGallaroDoshaSuccess(MainDataMangliMatchMaking mainDataFinalMatchReport);
   void onMatchGallaroDoshaError(String errorMessage);
}
