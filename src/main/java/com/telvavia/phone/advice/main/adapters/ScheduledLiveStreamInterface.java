package com.telvavia.phone.advice.main.adapters;

/**
 * Told when a scheduled (not yet live) stream card is tapped (main/adapters/HomeLiveStreamAdapter).
 */
public interface ScheduledLiveStreamInterface {
    void onScheduledLiveStreamClick();
}
