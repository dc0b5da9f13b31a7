/*
 * Callback that delivers one String id to the implementer and returns nothing.
 */
package com.telvavia.phone.advice.interfaces;

public interface LoyaltyBonusPackClickInterface {
    void onBonusPackClick(String iId);
}
