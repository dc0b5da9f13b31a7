package com.sendbird.android.exception;

/** Stand-in for the chat SDK's error (not served): no ack from the server in time, code 800180. */
public class SendbirdAckTimeoutException extends SendbirdException {
    public SendbirdAckTimeoutException(String message) {
        super(message, 800180);
    }
}
