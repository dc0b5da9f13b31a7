/*
 * Single callback reporting, through a boolean, whether a redeem action succeeded.
 */
package com.telvavia.phone.advice.interfaces;

public interface RedeemSuccessInterface {
    void onRedeemSuccess(boolean success);
}
