package com.sendbird.android.exception;

/** Stand-in for the chat SDK's error (not served): a payload missing what it must hold, code 800130. */
public class SendbirdMalformedDataException extends SendbirdException {
    public SendbirdMalformedDataException(String message) {
        super(message, 800130);
    }
}
