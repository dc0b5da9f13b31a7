package com.telvavia.phone.advice.expressqueue;

/**
 * Callback for gift confirmation clicks and for requesting rating data.
 */
public interface ConfirmGiftInterface {
    public void onConfirmClick();

    // Only the e-pass gift success dialog asks for rating data; other listeners ignore it.
    public default void getratingdata() {
    }
}
