package com.truecaller.android.sdk.common;

/**
 * Stand-in for the Truecaller SDK's verification callback (the SDK is not served): told of each
 * step of a number verification by request code, with the step's data or its error.
 */
public interface VerificationCallback {
    void onRequestSuccess(int requestCode, ug.a dataBundle);

    void onRequestFailure(int requestCode, TrueException trueException);
}
