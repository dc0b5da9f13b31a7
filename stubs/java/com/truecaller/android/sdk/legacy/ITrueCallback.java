package com.truecaller.android.sdk.legacy;

import com.truecaller.android.sdk.common.models.TrueProfile;

/**
 * Stand-in for the Truecaller SDK's legacy profile callback (the SDK is not served): the screen
 * that asks for a Truecaller profile gets one of these three answers.
 */
public interface ITrueCallback {

    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired(TrueError trueError);
}
