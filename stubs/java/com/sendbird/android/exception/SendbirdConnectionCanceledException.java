package com.sendbird.android.exception;

/** Stand-in for the chat SDK's error (not served): a connect canceled by disconnect or background, code 800102. */
public class SendbirdConnectionCanceledException extends SendbirdException {
    public SendbirdConnectionCanceledException(String message) {
        super(message, 800102);
    }
}
