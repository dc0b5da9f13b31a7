/*
 * Result callback that hands over a CallingHisApiMain object and a String parameter named result.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.callinghistory.CallingHisApiMain;

public interface CallhistoryGetDataLisner {
    public abstract void getCallHistoryGetData(CallingHisApiMain callingHisApiMain, String result);

}
