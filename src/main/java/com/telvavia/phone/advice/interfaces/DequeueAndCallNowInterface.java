/*
 * Callback with no arguments and no result, so the implementer supplies all behaviour when it
 * runs.
 */
package com.telvavia.phone.advice.interfaces;

public interface DequeueAndCallNowInterface
{
    public abstract void dequeueAndCallNow();
}
