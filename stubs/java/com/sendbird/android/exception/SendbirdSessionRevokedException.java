package com.sendbird.android.exception;

/** Stand-in for the chat SDK's error (not served): the session was revoked by the server; callers give the code. */
public class SendbirdSessionRevokedException extends SendbirdException {
    public SendbirdSessionRevokedException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
