package com.truecaller.android.sdk.common;

/**
 * Stand-in for the Truecaller SDK's verification error (the SDK is not served): an error code and
 * its message, as a failed verification reports them.
 */
public class TrueException extends Exception {
    private final int exceptionType;

    public TrueException(int exceptionType, String message) {
        super(message);
        this.exceptionType = exceptionType;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    public String getExceptionMessage() {
        return getMessage();
    }
}
