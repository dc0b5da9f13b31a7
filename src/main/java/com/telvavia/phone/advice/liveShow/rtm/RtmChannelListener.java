/*
 * Gives the Agora RTM channel listener empty bodies for attribute, member-count, join, leave and
 * message events, so a subclass overrides only the events it handles.
 */
package com.telvavia.phone.advice.liveShow.rtm;

import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

import java.util.List;

/**
 * The interface is named in full because this class has the same simple name; being abstract, it
 * leaves any other interface methods to subclasses.
 */
public abstract class RtmChannelListener implements io.agora.rtm.RtmChannelListener{
    @Override
    public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
    }

    @Override
    public void onMemberCountUpdated(int memberCount) {
    }

    @Override
    public void onMemberJoined(RtmChannelMember member) {
    }

    @Override
    public void onMemberLeft(RtmChannelMember member) {

    }

    @Override
    public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
    }
}
