/*
 * Callback with no arguments and no result, so the call itself is the only signal.
 */
package com.telvavia.phone.advice.interfaces;

public interface JoinNewQueueInterface {
    void joinNewQueue();
}
