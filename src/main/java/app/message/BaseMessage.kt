package app.message

import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import app.participant.Sender
import chat.channel.BaseChannel
import com.google.gson.JsonObject

/**
 * The base of the messages that carry files (FileMessage, MultipleFilesMessage): what the message
 * table stores under the file message type.
 */
abstract class BaseMessage : BaseMessage2 {

    internal constructor(
        context: SessionContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender?,
        status: SendStatus
    ) : super(context, channelManager, channel, requestId, createdAt, sender, status)

    internal constructor(context: SessionContext, channelManager: ChannelManager, obj: JsonObject) :
        super(context, channelManager, obj)
}
