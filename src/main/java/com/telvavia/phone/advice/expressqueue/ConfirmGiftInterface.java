package com.telvavia.phone.advice.expressqueue;

/**
 * Callback for gift confirmation clicks and for requesting rating data.
 */
public interface ConfirmGiftInterface {
    public void onConfirmClick();

    public void getratingdata();
}
