/*
 * Callback interface with one method that takes a single string argument.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

public interface RechargeJoinQueflow {
    void getEpassthroughjoinque(String onepass);
}
