package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackinhmanglikdoshaapi;

import com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean.MainDataMatchMackingGallaro;

/**
 * MatchGallaroDoshaApi calls these on the main thread. The success object is never null.
 */
public interface MatchGallaroDoshaInterFace {
    void onMatchGallaroDoshaSuccess(MainDataMatchMackingGallaro o);

    void onMatchGallaroDoshaError(String msg);
}
