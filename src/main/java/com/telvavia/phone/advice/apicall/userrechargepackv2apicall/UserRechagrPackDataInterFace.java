/*
 * Callback contract for the recharge pack request: one method receives an error message, the other
 * the parsed RechargePackV2Main.
 */
package com.telvavia.phone.advice.apicall.userrechargepackv2apicall;

import com.telvavia.phone.advice.apicall.userrechargepackv2apicall.userrechargepackbean.RechargePackV2Main;

public interface UserRechagrPackDataInterFace {
   void getUserRechargePackError(String msg);
   void getUserRechargePackSuccess(RechargePackV2Main userRechargPackV22);
}
