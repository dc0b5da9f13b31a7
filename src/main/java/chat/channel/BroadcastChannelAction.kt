/*
 * Runs one channel update chosen by t: 0 validates the channel, 1 recounts JOINED members into
 * joinedMemberCount, and any other tag passes the channel to a ChatEventHandler's typing callback.
 */
package chat.channel

import app.participant.MemberState
import app.ui.callbacks.ChatEventHandler

class BroadcastChannelAction(val channel: GroupChannel, val t: Int) : (Any?) -> Unit {
    override fun invoke(handler: Any?) {
        when (t) {
            0 -> ChatEventHandler.validateChannel(channel)
            1 -> channel.joinedMemberCount =
                channel.members.values.count { member -> member.state == MemberState.JOINED }
            else -> (handler as ChatEventHandler).onTypingStatusUpdated(channel)
        }
    }
}
