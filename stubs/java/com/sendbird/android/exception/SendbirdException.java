package com.sendbird.android.exception;

/**
 * Stand-in for the chat SDK's error (not served): a message, an optional cause and the SDK's
 * numeric error code.
 */
public class SendbirdException extends Exception {
    // The error code, under the SDK's own field name (the chat screens read it as .a).
    public final int a;

    public SendbirdException(String message, int code) {
        super(message);
        this.a = code;
    }

    public SendbirdException(Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.a = code;
    }

    public SendbirdException(int code, String message, Throwable cause) {
        super(message, cause);
        this.a = code;
    }

    public SendbirdException(String message, Throwable cause, int code) {
        super(message, cause);
        this.a = code;
    }

    public int getCode() {
        return a;
    }

    @Override
    public String toString() {
        return "SendbirdException{code=" + a + ", message=" + getMessage() + "}";
    }
}
