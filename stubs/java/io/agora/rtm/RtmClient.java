/*
 * Stand-in for the Agora RTM SDK's RtmClient (the RTM SDK is not served). There is no RTM server:
 * login, logout, peer messages and attribute updates complete at once and successfully for a
 * logged-in client; a client used before login fails its calls. Its channels (RtmChannel) pass
 * messages between the members of this process. A peer message sent is kept (sentToPeers); a test or
 * walk speaks as a peer (the show's astrologer) with receiveFromPeer.
 */
package io.agora.rtm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RtmClient {

    private final String appId;
    private final RtmClientListener listener;
    private String userId;
    /** The peer messages this client sent, oldest first: peer id and text. */
    public final List<String[]> sentToPeers = new ArrayList<>();

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener)
            throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtmClient(appId, listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            fail(callback, 3, "invalid user id");
            return;
        }
        this.userId = userId;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        userId = null;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        return new RtmChannel(channelId, userId, channelListener);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
            ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, 102, "not logged in");
        } else {
            sentToPeers.add(new String[] {peerId, message.getText()});
            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }

    /** A peer's message to this logged-in client, as the service hands it to the client's listener. */
    public void receiveFromPeer(String peerId, String text) {
        if (userId != null && listener != null) {
            RtmMessage message = createMessage();
            message.setText(text);
            listener.onMessageReceived(message, peerId);
        }
    }

    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes,
            ChannelAttributeOptions options, ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, 102, "not logged in");
        } else if (callback != null) {
            callback.onSuccess(null);
        }
    }

    private static void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) {
            callback.onFailure(new ErrorInfo(code, description));
        }
    }
}
