/*
 * Stand-in for the Agora RTM SDK's RtmChannel (the RTM SDK is not served). There is no RTM server:
 * the channels of this process stand for it. Join, leave and send complete at once; a message sent
 * on a joined channel is kept in the channel's history and reaches the other joined members of the
 * same channel id. A test or walk speaks as another member of a show with postAsMember.
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

public class RtmChannel {

    /** The joined channels of this process: each is one member's end of a channel id. */
    private static final List<RtmChannel> JOINED = new ArrayList<>();
    /** Every message sent or posted on a channel, oldest first: channel id, sender, text, raw bytes. */
    private static final List<Object[]> HISTORY = new ArrayList<>();

    private final String channelId;
    private final String userId;
    private final RtmChannelListener listener;
    private boolean joined;

    RtmChannel(String channelId, String userId, RtmChannelListener listener) {
        this.channelId = channelId;
        this.userId = userId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    /** Whether this member's end is in its channel (joined and not left): a test sees a viewer leave. */
    public boolean isJoined() {
        return joined;
    }

    public void join(ResultCallback<Void> callback) {
        List<RtmChannel> others;
        synchronized (JOINED) {
            joined = true;
            JOINED.add(this);
            others = members(channelId, this);
        }
        for (RtmChannel other : others) {
            other.listener.onMemberJoined(new RtmChannelMember(userId, channelId));
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        List<RtmChannel> others;
        synchronized (JOINED) {
            joined = false;
            JOINED.remove(this);
            others = members(channelId, this);
        }
        for (RtmChannel other : others) {
            other.listener.onMemberLeft(new RtmChannelMember(userId, channelId));
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        if (!joined) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(102, "not joined to channel " + channelId));
            }
            return;
        }
        deliver(channelId, userId, message, this);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void release() {
        leave(null);
    }

    /** Another member of the channel (a viewer, the astrologer) says text on it. */
    public static void postAsMember(String channelId, String memberId, String text) {
        RtmMessage message = new RtmMessage();
        message.setText(text);
        deliver(channelId, memberId, message, null);
    }

    /** The messages kept for a channel id, oldest first: each is sender, text, raw bytes. */
    public static List<Object[]> history(String channelId) {
        List<Object[]> found = new ArrayList<>();
        synchronized (JOINED) {
            for (Object[] each : HISTORY) {
                if (each[0].equals(channelId)) {
                    found.add(new Object[] {each[1], each[2], each[3]});
                }
            }
        }
        return found;
    }

    private static void deliver(String channelId, String from, RtmMessage message, RtmChannel sender) {
        List<RtmChannel> others;
        synchronized (JOINED) {
            HISTORY.add(new Object[] {channelId, from, message.getText(), message.getRawMessage()});
            others = members(channelId, sender);
        }
        for (RtmChannel other : others) {
            other.listener.onMessageReceived(message, new RtmChannelMember(from, channelId));
        }
    }

    private static List<RtmChannel> members(String channelId, RtmChannel except) {
        List<RtmChannel> found = new ArrayList<>();
        for (RtmChannel each : JOINED) {
            if (each != except && each.channelId.equals(channelId)) {
                found.add(each);
            }
        }
        return found;
    }
}
