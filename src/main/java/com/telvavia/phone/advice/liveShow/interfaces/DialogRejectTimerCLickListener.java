/*
 * Declares a callback that passes a whole number of seconds back to its listener.
 */
package com.telvavia.phone.advice.liveShow.interfaces;

public interface DialogRejectTimerCLickListener {
    void onButtonClick(int second);
}
