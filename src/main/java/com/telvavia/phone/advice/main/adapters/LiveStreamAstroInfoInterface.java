package com.telvavia.phone.advice.main.adapters;

/**
 * Told when a live stream card's astrologer is tapped (main/adapters/HomeLiveStreamAdapter), with the
 * astrologer's login id.
 */
public interface LiveStreamAstroInfoInterface {
    void onLiveStreamAstroInfoClick(int astrologerLoginId);
}
