/*
 * Single no-argument callback for the choice to join another queue.
 */
package com.telvavia.phone.advice.interfaces;

public interface StayOrJoinAnotherQueueInterface {
    void joinAnotherQueue();
}
