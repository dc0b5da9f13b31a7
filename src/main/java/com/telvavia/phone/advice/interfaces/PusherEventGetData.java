/*
 * Callback that delivers one String, named res, to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

public interface PusherEventGetData {
    void pusherGetEventData(String res);
}
