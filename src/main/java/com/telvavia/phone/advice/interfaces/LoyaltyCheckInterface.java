/*
 * Callback that delivers one boolean flag to the implementer and returns nothing.
 */
package com.telvavia.phone.advice.interfaces;

public interface LoyaltyCheckInterface {
    void onLoyaltySignUpClick(boolean b);
}
