/*
 * Callback contract: one method receives a parsed loyalty-pack response, the other a user-facing
 * error message.
 */
package com.telvavia.phone.advice.apicall.loyaltypointsapicall;

import com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointbeandata.LoyaltyPointMainResponseBody;

public interface LoyaltyPointListener {
    void setLoyaltyPoints(LoyaltyPointMainResponseBody data);
    void  setLoyaltyPointsError(String data);
}
