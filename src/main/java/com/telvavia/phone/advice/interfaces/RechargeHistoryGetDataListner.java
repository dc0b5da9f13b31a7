/*
 * Listener that receives a recharge-history result as a parsed RechargeApimain bean together with
 * the raw response string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.rechargehistory.beanrecharge.RechargeApimain;

public interface RechargeHistoryGetDataListner {
    void getCallRechargeGetData(RechargeApimain rechargeApimain, String response);
}
