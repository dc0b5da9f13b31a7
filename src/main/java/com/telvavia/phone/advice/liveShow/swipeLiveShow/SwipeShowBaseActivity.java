/*
 * Base for the swipeable live-show screens. In onCreate it keeps the screen awake, hides the
 * status bar, records the status bar height and builds one Agora RtcEngine for the activity. The
 * engine's handler forwards nine engine events to the single fragment callback registered at that
 * moment. Subclasses call registerCurrentFragment to start delivery to a page and
 * unregisterCurrentFragment to stop it. Events that arrive with nothing registered run only the
 * base handler and are otherwise dropped.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher;
import com.telvavia.phone.advice.liveShow.utils.WindowUtil;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

public abstract class SwipeShowBaseActivity extends BaseActivtiyPusher {
    /**
     * Stays null until onCreate runs initializeRtcEngine, so getRtcEngine returns null before
     * then.
     */
    private RtcEngine mRtcEngine;

    /**
     * A single slot for the event receiver. It is volatile so that a callback registered on one
     * thread is seen by the thread that delivers engine events.
     */
    private volatile RtcEngineEventCallback mCurrentFragmentCallback;

    private ChannelMediaOptions option;
    /**
     * Zero until onCreate measures it.
     */
    protected int mStatusBarHeight = 0;

    /**
     * Every override calls the base implementation, then reads the callback once into a local. A
     * concurrent unregister between the null check and the call therefore cannot cause a
     * NullPointerException.
     */
    private final IRtcEngineEventHandler iRtcEngineEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onError(int err) {
            super.onError(err);
            RtcEngineEventCallback callback = mCurrentFragmentCallback;
            if (callback != null) {
                callback.onError(err);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            RtcEngineEventCallback callback = mCurrentFragmentCallback;
            if (callback != null) {
                callback.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            RtcEngineEventCallback callback = mCurrentFragmentCallback;
            if (callback != null) {
                callback.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            RtcEngineEventCallback callback = mCurrentFragmentCallback;
            if (callback != null) {
                callback.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            super.onUserMuteVideo(uid, muted);
            RtcEngineEventCallback callback = mCurrentFragmentCallback;
            if (callback != null) {
                callback.onUserMuteVideo(uid, muted);
            }
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            RtcEngineEventCallback callback = mCurrentFragmentCallback;
            if (callback != null) {
                callback.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            }
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            super.onUserMuteAudio(uid, muted);
            RtcEngineEventCallback callback = mCurrentFragmentCallback;
            if (callback != null) {
                callback.onUserMuteAudio(uid, muted);
            }
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            super.onUserEnableVideo(uid, enabled);
            RtcEngineEventCallback callback = mCurrentFragmentCallback;
            if (callback != null) {
                callback.onUserEnableVideo(uid, enabled);
            }
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            RtcEngineEventCallback callback = mCurrentFragmentCallback;
            if (callback != null) {
                callback.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            }
        }
    };

    private void initStatusBarHeight() {
        mStatusBarHeight = WindowUtil.getSystemStatusBarHeight(this);
    }

    /**
     * Builds the engine in the live broadcasting profile with this activity's handler attached, so
     * engine events reach iRtcEngineEventHandler from creation on.
     */
    private void initializeRtcEngine() {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mAppId = "YOUR_AGORA_APP_ID";
        config.mContext = getApplicationContext();
        config.mEventHandler = iRtcEngineEventHandler;
        config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        config.mAudioScenario = Constants.AudioScenario.getValue(Constants.AudioScenario.DEFAULT);

        // The options prepared here subscribe to all remote audio and video and use the audience
        // role, so this user receives the broadcast without publishing.
        try {
            mRtcEngine = RtcEngine.create(config);
            option = new ChannelMediaOptions();
            option.autoSubscribeVideo = true;
            option.autoSubscribeAudio = true;
            option.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            option.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE;
        } catch (Exception e) {
            // A creation failure is rethrown unchecked, so onCreate aborts instead of continuing
            // with a null engine.
            throw new RuntimeException(e);
        }
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the screen on prevents the display from sleeping during a show. The engine is
        // created last, after the window and status bar height are set up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowUtil.hideWindowStatusBar(getWindow());
        initStatusBarHeight();
        initializeRtcEngine();
    }

    /**
     * Replaces any previous callback, so only the latest registration receives events.
     */
    public void registerCurrentFragment(RtcEngineEventCallback callback) {
        mCurrentFragmentCallback = callback;
    }

    /**
     * Static accessor that reads the same volatile slot and returns null when nothing is
     * registered.
     */
    public static RtcEngineEventCallback getCurrentFragmentCallback(SwipeShowBaseActivity activity) {
        return activity.mCurrentFragmentCallback;
    }

    /**
     * After this call, engine events still reach the base handler methods, but no fragment sees
     * them.
     */
    public void unregisterCurrentFragment() {
        mCurrentFragmentCallback = null;
    }
}
