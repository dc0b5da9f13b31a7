/*
 * Callback that RechargeWalletDialog invokes on a recharge tap, just before it dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

public interface RechargeWalletInterface {
    void onRechargeWalletClick();
}
