/*
 * Callback that a pay dialog invokes when the user taps its pay action.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

public interface ExpressPayInterface {

    void getpayedsucess();
}
