/*
 * Callback with two methods that every implementer must define: one takes a String and the other
 * takes nothing.
 */
package com.telvavia.phone.advice.interfaces;

public interface JoinQueueActionInterface {
    void onJoinQueueClick(String msg);

    void onRechargeClick();
}
