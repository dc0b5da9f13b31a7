package com.sendbird.android.exception;

/** Stand-in for the chat SDK's error (not served): an operation the channel kind doesn't support; callers give the code. */
public class SendbirdNotSupportedException extends SendbirdException {
    public SendbirdNotSupportedException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
