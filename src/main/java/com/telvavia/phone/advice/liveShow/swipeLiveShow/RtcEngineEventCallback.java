/*
 * Lists the RTC engine events the live screens handle: errors, joining a channel, remote users
 * joining or going offline, mute and enable changes, and remote audio and video state changes. The
 * uid, state, reason and elapsed values arrive as plain ints, and only the last two callbacks may
 * be left out by an implementer.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

public interface RtcEngineEventCallback {
    void onError(int error);
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid, int elapsed);

    void onUserMuteVideo(int uid, boolean muted);

    void onUserMuteAudio(int uid, boolean muted);

    void onUserEnableVideo(int uid, boolean enabled);
    void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed);
    void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    // The network type and connection state changes the live screens are told (nothing by default).
    default void onNetworkTypeChanged(int type) {
    }

    default void onConnectionStateChanged(int state, int reason) {
    }
}
