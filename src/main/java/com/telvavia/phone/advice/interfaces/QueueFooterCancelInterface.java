/*
 * Callback with no arguments and no result, so the call itself is the whole signal.
 */
package com.telvavia.phone.advice.interfaces;

public interface QueueFooterCancelInterface {
    void onQueueFooterCancel();
}
