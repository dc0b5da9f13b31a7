package com.telvavia.phone.advice.interfaces;

/**
 * Callback with no arguments and no result, so all of its behaviour is in the implementing class.
 */
public interface AvailPointInterface {
    void onRedeemClick();
}
