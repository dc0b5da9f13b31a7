/*
 * Stand-in for the Agora RTM SDK's ChannelAttributeOptions (the RTM SDK is not served): whether an
 * attribute change is announced to the channel's members.
 */
package io.agora.rtm;

public class ChannelAttributeOptions {

    private boolean enableNotificationToChannelMembers;

    public boolean getEnableNotificationToChannelMembers() {
        return enableNotificationToChannelMembers;
    }

    public void setEnableNotificationToChannelMembers(boolean enable) {
        this.enableNotificationToChannelMembers = enable;
    }
}
