package com.sendbird.android.exception;

/**
 * Stand-in for the chat SDK's error (not served): a message, an optional cause and the SDK's
 * numeric error code.
 */
public class SendbirdException extends Exception {
    private final int code;

    public SendbirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public SendbirdException(Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public SendbirdException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public SendbirdException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "SendbirdException{code=" + code + ", message=" + getMessage() + "}";
    }
}
