/*
 * Models a user-sent message in two lifecycles: a local one created from send params before the
 * server sees it, and one rebuilt from JSON. The local constructor draws a fresh request id and
 * timestamp and starts PENDING. The JSON constructor restores translations, plugins, params and
 * review info. toJson writes these fields back, using the merged translations view.
 */
package app.message

import app.groupchannel.ChannelManager
import app.util2.addIfNotNull
import app.util2.AppUtils.getJsonArrayOrNull
import app.util2.AppUtils.getJsonObjectOrNull
import app.json.getStringListOrNull
import app.util2.AppUtils.getStringOrDefault
import app.util2.toJsonElementMap
import app.util2.toJsonObject
import app.util2.toStringMap
import app.lambda.SessionContext
import app.participant.Sender
import app.participant.User
import app.request.RequestIdGenerator
import app.review.MessageReviewInfo
import app.gson.GsonHolder
import chat.channel.BaseChannel
import chat.channel.MessageType
import chat.channel.MyRole as Role
import com.google.gson.JsonObject
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import poll.Poll

class UserMessage : BaseMessage2 {

    override var sender2: Poll? = null

    val translationMap: Map<String, String>
    val translationLanguages: List<String>
    val plugins: List<PlaybackControl>?
    val params: UserMessageCreateParams?
    var messageReviewInfo: MessageReviewInfo? = null

    /**
     * Each call increments the shared request-id counter, so two messages created in a row get
     * distinct ids such as "41" and "42". The sender comes from the current user and the role in
     * this channel.
     */
    internal constructor(
        context: SessionContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        params: UserMessageCreateParams?
    ) : super(
        context,
        channelManager,
        channel,
        RequestIdGenerator.counter.incrementAndGet().toString(),
        System.currentTimeMillis(),
        senderOf(context.currentUser, channel.myRole),
        SendStatus.PENDING
    ) {
        translationMap = emptyMap()
        translationLanguages = emptyList()
        plugins = null
        this.params = params
        // The message text comes from params, or is an empty string when params or its message is
        // null.
        message = params?.message ?: ""
    }

    internal constructor(
        context: SessionContext,
        channelManager: ChannelManager,
        obj: JsonObject
    ) : super(context, channelManager, obj) {
        val translationsJson = getJsonObjectOrNull("translations", obj)
        translationMap = if (translationsJson != null) {
            translationsJson.toStringMap()
        } else {
            // Without translations only the target languages are known.
            getStringListOrNull("target_langs", obj)?.associateWith { "" } ?: emptyMap()
        }
        translationLanguages = translations.map { it.key }
        plugins = getJsonArrayOrNull("plugins", obj)?.map { element ->
            val pluginJson = element.asJsonObject
            // Primitive detail values are kept as their string and others as JSON text, so
            // {"a":1,"b":{"c":2}} becomes a="1" and b="{\"c\":2}". A missing detail becomes an
            // empty LinkedHashMap.
            val detail = getJsonObjectOrNull("detail", pluginJson)
                ?.toJsonElementMap()
                ?.mapValues { (_, value) -> if (value.isJsonPrimitive) value.asString else value.toString() }
                ?.toMutableMap()
                ?: LinkedHashMap()
            PlaybackControl(
                getStringOrDefault("vendor", "", pluginJson),
                getStringOrDefault("type", "", pluginJson),
                detail
            )
        }
        // Stored params are restored through the shared Gson instance, which mirrors how toJson
        // writes them.
        params = getJsonObjectOrNull("params", obj)?.let {
            GsonHolder.gson.fromJson(it, UserMessageCreateParams::class.java)
        }
        getJsonObjectOrNull("review_info", obj)?.let { messageReviewInfo = MessageReviewInfo(it) }
    }

    // Requested target languages take precedence over the stored translations.
    val translations: Map<String, String>
        get() {
            // Requested languages replace stored translations entirely, each mapped to an empty
            // string. Params with ["de"] yield {"de": ""} even if translationMap has other
            // entries.
            params?.translationTargetLanguages?.let { languages ->
                return languages.associateWith { "" }
            }
            // Scheduled params are consulted only when params gave no languages and the scheduling
            // info holds user-message params.
            val scheduledParams = scheduledInfo?.params as? ScheduledUserMessageCreateParams
            scheduledParams?.translationTargetLanguages?.let { languages ->
                return languages.associateWith { "" }
            }
            return translationMap
        }

    override val messageCreateParams: BaseMessageCreateParams?
        get() = if (sendingStatus.isFromServer()) null else params

    override val requestId: String
        get() = reqId

    override fun toJson(): JsonObject {
        val obj = super.toJson()
        obj.addProperty("type", MessageType.USER.value)
        // This uses the merged getter, so requested languages are written as empty-string entries
        // in place of translationMap.
        obj.add("translations", translations.toJsonObject())
        obj.addIfNotNull("plugins", plugins?.map { it.toJson() })
        obj.addIfNotNull("params", params?.let { GsonHolder.gson.toJsonTree(it) })
        val reviewInfo = messageReviewInfo
        var reviewJson: JsonObject? = null
        // Review info is written with its status and, only when present, the original message's ts
        // and id. Without review info, reviewJson stays null when passed to addIfNotNull.
        if (reviewInfo != null) {
            reviewJson = JsonObject()
            reviewJson.addIfNotNull("status", reviewInfo.status.value)
            val original = reviewInfo.originalMessageInfo
            if (original != null) {
                val originalJson = JsonObject()
                originalJson.addProperty("ts", original.ts)
                originalJson.addProperty("id", original.id)
                reviewJson.addIfNotNull("original_message_info", originalJson)
            }
        }
        obj.addIfNotNull("review_info", reviewJson)
        return obj
    }

    override fun toString(): String {
        val currentTranslations = translations
        // This follows the same precedence as translations: params languages first, then scheduled
        // params languages, then the languages read from JSON.
        val languages = params?.translationTargetLanguages
            ?: (scheduledInfo?.params as? ScheduledUserMessageCreateParams)?.translationTargetLanguages
            ?: translationLanguages
        return "UserMessage(translations=" + currentTranslations +
            ", translationTargetLanguages=" + languages +
            ", plugins=" + plugins +
            ", userMessageCreateParams=" + params +
            "), messageReviewHistory=" + messageReviewInfo +
            ", super:" + super.toString()
    }

    private companion object {
        // Builds the sender from the current user, tagged with the user's role in the channel.
        fun senderOf(user: User?, role: Role): Sender? {
            if (user == null) {
                return null
            }
            val json = user.toJson()
            // The user's JSON is tagged with the role before the Sender is built, so the Sender
            // carries the channel role.
            json.addProperty("role", role.value)
            return Sender(user.context, json)
        }
    }
}
