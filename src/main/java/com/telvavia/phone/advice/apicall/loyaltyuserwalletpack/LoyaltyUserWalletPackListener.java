/*
 * Callback that receives a loyalty wallet pack response, or null, together with a status string
 * describing the outcome.
 */
package com.telvavia.phone.advice.apicall.loyaltyuserwalletpack;

import com.telvavia.phone.advice.apicall.loyaltyuserwalletpack.loyaltyuserwalletpackbean.LoyaltyUserWalletPackMainResponse;

public interface LoyaltyUserWalletPackListener {
    void setUserLoyaltyWalletPack(LoyaltyUserWalletPackMainResponse response, String status);
}
