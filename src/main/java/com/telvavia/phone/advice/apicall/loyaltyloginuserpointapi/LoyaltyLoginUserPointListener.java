/*
 * Callback pair through which the loyalty point request reports either the parsed response, with a
 * flag passed through from the caller, or an error message.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi;

import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean.LoyaltyLoginPointMainResponseBody;

public interface LoyaltyLoginUserPointListener {
    void setLoyaltyLoginUserPoints(LoyaltyLoginPointMainResponseBody mAddUserData, boolean isFromEvent);
    void setLoyaltyLoginUserPointError(String errorMessage);
}
