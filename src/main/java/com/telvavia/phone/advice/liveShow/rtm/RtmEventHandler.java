/*
 * Receives RTM client events and forwards only the text of each peer message to a kick listener
 * taken from the construction context; connection-state, token and peer-status events do nothing.
 */
package com.telvavia.phone.advice.liveShow.rtm;

import android.content.Context;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.Map;

public class RtmEventHandler implements RtmClientListener{

    private RtmKickListener rtmKickListener;

    private static final String TAG = "RtmListener";

    /**
     * The context must implement RtmKickListener or the cast throws ClassCastException; the same
     * object then serves as listener for this handler's whole life.
     */
    public RtmEventHandler(Context context) {
        rtmKickListener = (RtmKickListener) context;
    }

    @Override
    public void onConnectionStateChanged(int i, int i1) {

    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, String s) {
        // The sender id in s is dropped; only the message text reaches the listener, which
        // receives it as messageType.
        rtmKickListener.onReceiveKickListener(rtmMessage.getText());
    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onTokenPrivilegeWillExpire() {

    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

    }

    public interface RtmKickListener {
        void onReceiveKickListener(String messageType);
    }
}
