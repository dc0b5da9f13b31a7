package com.telvavia.phone.advice.main.adapters;

/**
 * Told when "notify me" is tapped on a scheduled stream card (main/adapters/HomeLiveStreamAdapter), with
 * the stream's id and the card's position.
 */
public interface NotifyMeLiveStreamInterface {
    void onNotifyMeClick(int liveStreamId, int position);
}
