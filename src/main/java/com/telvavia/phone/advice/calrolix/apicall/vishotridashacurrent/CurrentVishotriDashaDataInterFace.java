/*
 * Receives the outcome of a current dasha request: either the parsed result or an error text for
 * display.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent;

import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashabean.MainCurrentVishmotriDasha;

public interface CurrentVishotriDashaDataInterFace {

   void onCurrentVishotriDashaDataSuccess(MainCurrentVishmotriDasha mainCurrentVishmotriDasha);
   void onCurrentVishotriDashaDataError(String errorMsg);
}
