/*
 * Converts chat models to and from JSON, with one serializer instance per model kind chosen by an
 * integer code. Reading builds the model from the JSON, taking the session context or channel
 * manager from the chat core. Decoding a channel also stores it in memory through the channel
 * manager as a side effect. Writing casts the instance to the class for its code and delegates to
 * that class's own toJson.
 */
package app.message

import app.channel.StorageTarget as DataSource
import sendbird.chat.ChatInitializer as ChatCore
import app.session.MessageFactory
import app.util2.optBoolean as getBooleanOrDefault
import app.util2.AppUtils.getStringOrNull
import app.participant.GroupMember
import app.participant.Participant
import app.participant.MuteUser as RestrictedUser
import app.participant.MuteAction as RestrictionType
import app.participant.MuteActionCompanion
import app.participant.Sender
import app.participant.User
import app.serializer.JsonSerializerBase
import chat.channel.BaseChannel
import chat.channel.ChannelType
import com.google.gson.JsonObject

// Serializes one kind of model, selected by [type]:
// 0 message, 1 channel, 2 member, 3 participant, 4 restricted user, 5 sender, else user.
class ModelSerializer(val type: Int) : JsonSerializerBase<Any>() {

    override fun fromJson(obj: JsonObject): Any? {
        return when (type) {
            0 -> {
                val channelUrl = getStringOrNull("channel_url", obj)
                // A message without channel_url cannot be tied to a channel, so decoding yields
                // null instead of a message.
                if (channelUrl == null) {
                    null
                } else {
                    val channelType = ChannelType.from(getStringOrNull("channel_type", obj))
                    val session = ChatCore.getChatMain(false)
                    val channelManager = session.channelManager()
                    MessageFactory.createMessage(session.context, channelManager, obj, channelUrl, channelType)
                }
            }
            1 -> {
                val channelTypeValue = getStringOrNull("channel_type", obj)
                if (channelTypeValue == null) {
                    null
                } else {
                    val channelManager = ChatCore.getChatMain(false).channelManager()
                    val channelType = ChannelType.from(channelTypeValue)
                    // The decoded channel is registered under the in-memory source, and whatever
                    // upsertChannel returns is the result, not necessarily the object just
                    // created.
                    channelManager.upsertChannel(
                        channelManager.getDb().createChannel(channelType, obj, true),
                        DataSource.MEMORY
                    )
                }
            }
            2 -> {
                val context = ChatCore.getChatMain(true).context
                GroupMember(context, obj)
            }
            3 -> {
                val context = ChatCore.getChatMain(true).context
                val participant = Participant(context, obj)
                // The muted flag is read separately and defaults to false when is_muted is absent.
                participant.isMuted = obj.getBooleanOrDefault("is_muted", false)
                participant
            }
            4 -> {
                val restrictionTypeValue = getStringOrNull("restriction_type", obj)
                // A missing or unrecognized restriction_type falls back to MUTED, so an unknown
                // value still yields a restricted user.
                val restrictionType = if (restrictionTypeValue != null) {
                    MuteActionCompanion.fromValue(restrictionTypeValue) ?: RestrictionType.MUTED
                } else {
                    RestrictionType.MUTED
                }
                val context = ChatCore.getChatMain(true).context
                RestrictedUser(context, obj, restrictionType)
            }
            5 -> {
                val context = ChatCore.getChatMain(true).context
                Sender(context, obj)
            }
            else -> {
                val context = ChatCore.getChatMain(true).context
                User(context, obj)
            }
        }
    }

    override fun toJson(instance: Any): JsonObject {
        // The instance must match the class for this serializer's code; otherwise the as cast
        // throws ClassCastException.
        return when (type) {
            0 -> (instance as BaseMessage2).toJson()
            1 -> (instance as BaseChannel).toJson(JsonObject())
            2 -> (instance as GroupMember).toJson()
            3 -> (instance as Participant).toJson().asJsonObject
            4 -> (instance as RestrictedUser).toJson().asJsonObject
            5 -> (instance as Sender).toJson()
            else -> (instance as User).toJson()
        }
    }
}
