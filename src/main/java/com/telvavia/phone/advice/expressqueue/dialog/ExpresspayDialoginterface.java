/*
 * Callback receiving "paybyloyaltypoints" or "paybywallet" from ExpressPayDialogJ's buttons.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

public interface ExpresspayDialoginterface {
    void getclickdetails(String itemtype);
}
