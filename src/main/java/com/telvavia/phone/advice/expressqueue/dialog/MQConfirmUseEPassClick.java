/*
 * Callback that reports an e-pass confirmation with its message, bill amount and e-pass amount.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

public interface MQConfirmUseEPassClick {
    void getMQConfirmUseEPassClick(String msg, Integer billAmount, Integer epassAmount);
}
