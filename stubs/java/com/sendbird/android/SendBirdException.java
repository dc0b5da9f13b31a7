package com.sendbird.android;

/**
 * Stand-in for the older chat SDK's error (not served): a message and the SDK's numeric code.
 */
public class SendBirdException extends Exception {
    private final int code;

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
