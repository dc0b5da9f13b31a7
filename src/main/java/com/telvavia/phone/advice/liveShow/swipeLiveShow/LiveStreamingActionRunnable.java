/*
 * Defers one of seven operations on the streaming activity, picked by an action code, and every
 * target receives only the activity. The targets are spread across the activity itself,
 * ShowBlockedStateHandler, CreateAndJoinRtmListener and RtmJoinResultCallback. Codes 3 to 5 post
 * the messaging events for a received message, a joined member and an updated member count.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

// Optimized lambda for LiveStreamingActivity
public final class LiveStreamingActionRunnable implements Runnable {
    public final LiveStreamingActivity activity;
    public final int action;

    public LiveStreamingActionRunnable(LiveStreamingActivity liveStreamingActivity, int action) {
        this.action = action;
        this.activity = liveStreamingActivity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ShowBlockedStateHandler.showBlockedDialog(activity);
                break;
            case 1:
                LiveStreamingActivity.setScrollingAnimationCallback(activity);
                break;
            case 2:
                LiveStreamingActivity.hideViewAfterDelayCallback(activity);
                break;
            case 3:
                CreateAndJoinRtmListener.postMessageReceived(activity);
                break;
            case 4:
                CreateAndJoinRtmListener.postMemberJoined(activity);
                break;
            case 5:
                CreateAndJoinRtmListener.postMemberCountUpdated(activity);
                break;
            // Code 6 and every unlisted value report a successful messaging join.
            default:
                RtmJoinResultCallback.postRtmJoinedSuccess(activity);
                break;
        }
    }
}
