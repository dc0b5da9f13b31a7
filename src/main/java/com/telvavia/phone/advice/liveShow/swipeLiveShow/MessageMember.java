/*
 * Bundles an RTM message with the channel member who sent it and the channel id, as a mutable
 * holder with getters and setters.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

public class MessageMember {
    private RtmChannelMember rtmChannelMember;
    private RtmMessage rtmMessage;
    /**
     * All three fields stay null until set, and nothing here checks that channelId matches the
     * member's channel.
     */
    private String channelId;

    public RtmChannelMember getRtmChannelMember() {
        return rtmChannelMember;
    }

    public RtmMessage getRtmMessage() {
        return rtmMessage;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setRtmChannelMember(RtmChannelMember rtmChannelMember) {
        this.rtmChannelMember = rtmChannelMember;
    }

    public void setRtmMessage(RtmMessage rtmMessage) {
        this.rtmMessage = rtmMessage;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
