package com.truecaller.android.sdk.legacy;

/**
 * Stand-in for the Truecaller SDK's error (the SDK is not served): the error type the SDK reports.
 */
public class TrueError {
    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
