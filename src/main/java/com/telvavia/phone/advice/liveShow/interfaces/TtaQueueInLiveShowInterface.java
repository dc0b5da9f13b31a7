/*
 * Declares a callback that reports whether the user left the queue.
 */
package com.telvavia.phone.advice.liveShow.interfaces;

public interface TtaQueueInLiveShowInterface {
    void isExitQueue(boolean isExitQueue);
}
