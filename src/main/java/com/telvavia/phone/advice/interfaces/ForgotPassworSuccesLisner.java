/*
 * Callback that passes a boolean flag together with a String parameter named message.
 */
package com.telvavia.phone.advice.interfaces;

public interface ForgotPassworSuccesLisner {
    void showforgetPasswordMessage(boolean isshowSuccesmsg, String message);
}
