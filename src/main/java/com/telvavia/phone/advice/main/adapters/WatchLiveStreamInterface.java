package com.telvavia.phone.advice.main.adapters;

/**
 * Told when a live stream card's watch action is tapped (main/adapters/HomeLiveStreamAdapter), with the
 * card's position.
 */
public interface WatchLiveStreamInterface {
    void onWatchLiveStreamClick(int position);
}
