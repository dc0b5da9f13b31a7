package com.telvavia.phone.advice.apicall.loyaltyuserwalletpack.loyaltyuserwalletpackbean;

/**
 * Reply of the loyalty wallet-pack request; it reaches the listener whole. Nothing reads its content yet, so no JSON key is mapped.
 */
public class LoyaltyUserWalletPackMainResponse {
}
