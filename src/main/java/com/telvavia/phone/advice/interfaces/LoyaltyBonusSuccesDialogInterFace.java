/*
 * Two callbacks with no arguments and no result, and every implementer must define both.
 */
package com.telvavia.phone.advice.interfaces;

public interface LoyaltyBonusSuccesDialogInterFace {
    void goToWiningLoyaltyPointScreen();

    void goToUserMyLoyalty();
}
