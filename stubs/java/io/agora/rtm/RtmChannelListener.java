/*
 * Stand-in for the Agora RTM SDK's RtmChannelListener (the RTM SDK is not served): the events of a
 * joined channel.
 */
package io.agora.rtm;

import java.util.List;

public interface RtmChannelListener {
    void onMemberCountUpdated(int memberCount);

    void onAttributesUpdated(List<RtmChannelAttribute> attributes);

    void onMessageReceived(RtmMessage message, RtmChannelMember member);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);

    default void onImageMessageReceived(RtmImageMessage message, RtmChannelMember member) {
    }

    default void onFileMessageReceived(RtmFileMessage message, RtmChannelMember member) {
    }
}
