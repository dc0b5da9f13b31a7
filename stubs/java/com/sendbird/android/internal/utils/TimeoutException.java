package com.sendbird.android.internal.utils;

/**
 * Stand-in for the chat SDK's timeout (not served): what a timed wait throws when its time runs out,
 * apart from an interrupt. Callers catch it before other failures to report a timeout.
 */
public class TimeoutException extends Exception {
    public TimeoutException(String message) {
        super(message);
    }
}
