/*
 * Receives results from two launchers on the streaming activity, the recharge screen and a general
 * launcher, and routes each result by the action code.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

// Optimized lambda for LiveStreamingActivity
public final class LiveStreamingResultCallback implements ActivityResultCallback {
    public final LiveStreamingActivity activity;
    public final int action;

    public LiveStreamingResultCallback(LiveStreamingActivity liveStreamingActivity, int action) {
        this.action = action;
        this.activity = liveStreamingActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Both branches cast the raw result to ActivityResult, so the launcher must use a contract
        // that returns ActivityResult. Code 0 goes to the recharge callback and anything else goes
        // to the general one.
        switch (action) {
            case 0:
                LiveStreamingActivity.startRechargeActivityCallback(activity, (ActivityResult) result);
                break;
            default:
                LiveStreamingActivity.someActivityResultLauncherCallback(activity, (ActivityResult) result);
                break;
        }
    }
}
