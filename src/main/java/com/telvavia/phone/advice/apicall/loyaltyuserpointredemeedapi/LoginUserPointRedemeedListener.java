/*
 * Callback contract for redeeming a pack: one method gets the parsed redemption response, the
 * other a displayable error message.
 */
package com.telvavia.phone.advice.apicall.loyaltyuserpointredemeedapi;

import com.telvavia.phone.advice.apicall.loyaltyuserpointredemeedapi.loyaltyuserpointredemeedbean.LoginUserPointRedemeedMainResponse;

public interface LoginUserPointRedemeedListener {
    void setLoyaltyPointRedemeedResponse(LoginUserPointRedemeedMainResponse data);

    void  setLoyaltyPointRedemmedError(String data);
}
