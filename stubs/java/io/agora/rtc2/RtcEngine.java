/*
 * Stand-in for the Agora voice and video engine (io.agora.rtc2.RtcEngine of the served full-sdk, whose
 * native engine can't load here; the build leaves the served class out for this one). No audio or
 * video: the members the app calls, as plain no-ops answering 0. Like the real engine, create hands
 * out the one engine of the process, reinitialised with each config's event handler, and destroy ends
 * it. The other side of a channel is the stand-in's to play: remoteUserLeaves reports to the engine's
 * handler what the engine reports when a remote broadcaster leaves the channel it has joined (the
 * remote video stopped as the user went offline, then the user offline, reason quit). Joined to a channel in
 * which a host broadcasts (the backend stand-in names her: broadcasters), the engine reports her to its
 * handler as the engine does, a moment after the join: the user joined, then her first video packet.
 */
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.function.Function;

public class RtcEngine {

    private static RtcEngine instance;

    /** The other side: the uid broadcasting in a channel, or null where none does. */
    private static volatile Function<String, Integer> broadcaster = channel -> null;

    private IRtcEngineEventHandler handler;
    private String channel;

    protected RtcEngine() {
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null) {
            return null;
        }
        if (instance == null) {
            instance = new RtcEngine();
        }
        instance.handler = config.mEventHandler instanceof IRtcEngineEventHandler ? (IRtcEngineEventHandler) config.mEventHandler : null;
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    /** The stand-in's side: the remote user uid leaves the channel, as the engine joined to it reports. */
    public static void remoteUserLeaves(String channel, int uid) {
        RtcEngine engine;
        synchronized (RtcEngine.class) {
            engine = instance;
        }
        if (engine != null && engine.handler != null && channel.equals(engine.channel)) {
            engine.handler.onRemoteVideoStateChanged(uid, Constants.REMOTE_VIDEO_STATE_STOPPED,
                    Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE, 0);
            engine.handler.onUserOffline(uid, Constants.USER_OFFLINE_QUIT);
        }
    }

    /** The stand-in's side: who broadcasts in each channel (the backend stand-in's hosts on air). */
    public static void broadcasters(Function<String, Integer> lookup) {
        broadcaster = lookup;
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        channel = channelId;
        reportBroadcaster();
        return 0;
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        channel = channelName;
        reportBroadcaster();
        return 0;
    }

    /** The host broadcasting in the channel just joined, told to the handler after the join, while still joined. */
    private void reportBroadcaster() {
        Integer uid = broadcaster.apply(channel);
        IRtcEngineEventHandler to = handler;
        String joined = channel;
        if (uid == null || to == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (to == handler && joined.equals(channel)) {
                to.onUserJoined(uid, 0);
                to.onRemoteVideoStateChanged(uid, Constants.REMOTE_VIDEO_STATE_STARTING,
                        Constants.REMOTE_VIDEO_STATE_REASON_INTERNAL, 0);
            }
        });
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int disableAudio() {
        return 0;
    }

    public int enableInstantMediaRendering() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        return 0;
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        return 0;
    }
}
