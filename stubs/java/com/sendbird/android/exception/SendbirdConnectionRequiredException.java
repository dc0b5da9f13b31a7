package com.sendbird.android.exception;

/** Stand-in for the chat SDK's error (not served): a call that needs a connected user, code 800101. */
public class SendbirdConnectionRequiredException extends SendbirdException {
    public SendbirdConnectionRequiredException(String message) {
        super(message, 800101);
    }
}
