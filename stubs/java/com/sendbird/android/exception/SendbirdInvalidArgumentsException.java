package com.sendbird.android.exception;

/** Stand-in for the chat SDK's error (not served): an invalid argument such as an empty channel url, code 800110. */
public class SendbirdInvalidArgumentsException extends SendbirdException {
    public SendbirdInvalidArgumentsException(String message) {
        super(message, 800110);
    }
}
