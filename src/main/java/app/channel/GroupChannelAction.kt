/*
 * Function object that updates a group channel's message chunk with one built from the stored
 * start time, flag and end time, returning that call's result.
 */
package app.channel

import app.message.send.MessageChunk
import chat.channel.GroupChannel

class GroupChannelAction(
    private val startTime: Long,
    private val includeEmpty: Boolean,
    private val endTime: Long
) : Function1<GroupChannel, Any?> {
    override fun invoke(groupChannel: GroupChannel): Any? {
        return groupChannel.updateMessageChunk(MessageChunk(startTime, includeEmpty, endTime))
    }
}
