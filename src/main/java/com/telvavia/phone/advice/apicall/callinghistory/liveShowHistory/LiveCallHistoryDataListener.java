/*
 * Callback for LiveShowHistoryApi, receiving a history page with "success" or null with an error
 * text.
 */
package com.telvavia.phone.advice.apicall.callinghistory.liveShowHistory;

public interface LiveCallHistoryDataListener {
    void getLiveCallHistoryGetData(LiveShowCallHistory AddUserData, String error);

}
