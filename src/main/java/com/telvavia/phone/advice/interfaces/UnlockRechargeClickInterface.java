/*
 * Single no-argument callback for a click on unlock recharge.
 */
package com.telvavia.phone.advice.interfaces;

public interface UnlockRechargeClickInterface {
    void onUnlockRechargeClick();
}
