/*
 * Declares the one method through which the activity component injects a LiveStreamingActivity;
 * Hilt_LiveStreamingActivity.inject casts its component to this type.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

public interface LiveStreamingActivity_GeneratedInjector {
    void injectLiveStreamingActivity(LiveStreamingActivity liveStreamingActivity);
}
