/*
 * Stand-in for the Agora RTM SDK's RtmChannel (the RTM SDK is not served). There is no RTM server:
 * join, leave and send complete at once and successfully; nothing comes back from other members.
 */
package io.agora.rtm;

public class RtmChannel {

    private final String channelId;
    private final RtmChannelListener listener;
    private boolean joined;

    RtmChannel(String channelId, RtmChannelListener listener) {
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    public void join(ResultCallback<Void> callback) {
        joined = true;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        joined = false;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        if (joined) {
            callback.onSuccess(null);
        } else {
            callback.onFailure(new ErrorInfo(102, "not joined to channel " + channelId));
        }
    }

    public void release() {
        joined = false;
    }
}
