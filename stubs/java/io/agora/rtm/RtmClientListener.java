/*
 * Stand-in for the Agora RTM SDK's RtmClientListener (the RTM SDK is not served): the events of a
 * logged-in client.
 */
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();

    void onTokenPrivilegeWillExpire();

    void onPeersOnlineStatusChanged(Map<String, Integer> status);
}
