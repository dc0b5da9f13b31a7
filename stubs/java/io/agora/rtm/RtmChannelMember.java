/*
 * Stand-in for the Agora RTM SDK's RtmChannelMember (the RTM SDK is not served): a user in a channel.
 */
package io.agora.rtm;

public class RtmChannelMember {

    private final String userId;
    private final String channelId;

    public RtmChannelMember(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }
}
