package com.sendbird.android.exception;

/** Stand-in for the chat SDK's error (not served): the web socket closed unexpectedly, code 800200. */
public class SendbirdConnectionClosedException extends SendbirdException {
    public SendbirdConnectionClosedException(String message) {
        super(message, 800200);
    }
}
