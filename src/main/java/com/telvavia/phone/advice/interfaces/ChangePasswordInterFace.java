/*
 * Callback that takes three String arguments in the order newpass, oldpass, conformpass, so
 * callers must keep that order.
 */
package com.telvavia.phone.advice.interfaces;

public interface ChangePasswordInterFace {
    void ResetPassword(String newpass, String oldpass, String conformpass);
}
