package app.session

import app.chat.command.ReceiveCommand
import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import app.message.AdminMessage
import app.message.BaseMessage2
import app.message.FileMessage
import app.message.MultipleFilesMessage
import app.message.UserMessage
import app.protocol.CommandType
import chat.channel.ChannelType
import chat.channel.MessageType
import com.google.gson.JsonObject

/** Builds the message of each kind from a socket command or from stored and fetched JSON. */
internal object MessageFactory {

    /** The message a MESG, FILE, ADMM or BRDM command carries; null for any other command. */
    @JvmStatic
    fun createMessage(context: SessionContext, channelManager: ChannelManager, command: ReceiveCommand): BaseMessage2? {
        val type = when (command.commandType) {
            CommandType.MESG -> MessageType.USER.value
            CommandType.FILE -> MessageType.FILE.value
            CommandType.ADMM, CommandType.BRDM -> MessageType.ADMIN.value
            else -> return null
        }
        return create(context, channelManager, command.body, type)
    }

    /**
     * The message in the JSON as a message of the given channel; null when the JSON names no known
     * message type. The JSON itself is left as it is.
     */
    @JvmStatic
    fun createMessage(
        context: SessionContext,
        channelManager: ChannelManager,
        obj: JsonObject,
        channelUrl: String,
        channelType: ChannelType
    ): BaseMessage2? {
        val json = obj.deepCopy()
        json.addProperty("channel_url", channelUrl)
        json.addProperty("channel_type", channelType.value)
        val type = json.stringOrNull("type") ?: json.stringOrNull("message_type")
        return create(context, channelManager, json, type)
    }

    @JvmStatic
    fun createFromJson(
        context: SessionContext,
        channelManager: ChannelManager,
        obj: JsonObject,
        channelUrl: String,
        channelType: ChannelType
    ): BaseMessage2? = createMessage(context, channelManager, obj, channelUrl, channelType)

    private fun create(context: SessionContext, channelManager: ChannelManager, json: JsonObject, type: String?): BaseMessage2? =
        when (type) {
            MessageType.USER.value -> UserMessage(context, channelManager, json)
            MessageType.FILE.value ->
                if (json.get("is_multiple_files_message")?.takeIf { it.isJsonPrimitive }?.asBoolean == true) {
                    MultipleFilesMessage(context, channelManager, json)
                } else {
                    FileMessage(context, channelManager, json)
                }
            MessageType.ADMIN.value, CommandType.BRDM.name -> AdminMessage(context, channelManager, json)
            else -> null
        }

    private fun JsonObject.stringOrNull(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
}
