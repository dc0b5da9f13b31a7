/*
 * Forwards an activity result to the fragment's camera and audio permission handler, and a dialog
 * button choice to its leave-queue handler.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import androidx.activity.result.ActivityResultCallback;

import com.telvavia.phone.advice.liveShow.interfaces.DialogItemCLickListener;

import java.util.Map;

// Optimized lambda for LiveDetailFragment
public final class LiveDetailResultListener implements ActivityResultCallback, DialogItemCLickListener {
    public final LiveDetailFragment fragment;

    public LiveDetailResultListener(LiveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // The raw result is cast to Map, so this must be registered with a contract whose result
        // is a Map, or the cast throws.
        LiveDetailFragment.handleCameraAudioPermissionResult(fragment, (Map) result);
    }

    @Override
    public void onButtonClick(boolean z) {
        LiveDetailFragment.onLeaveQueueResult(fragment, z);
    }
}
