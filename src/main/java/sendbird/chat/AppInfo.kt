package sendbird.chat

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The application's settings the chat server sends at login (and the SDK caches): the emoji set's
 * hash, upload limits, reactions, the premium features and application attributes switched on,
 * whether left channels are kept, notification and UIKit settings. [update] takes a newer login's
 * values over the ones held.
 */
class AppInfo(element: JsonElement) {
    var emojiHash: String? = null
    var fileUploadSizeLimit: Long = Long.MAX_VALUE
    var useReaction: Boolean = false
    var premiumFeatureList: List<String> = emptyList()
    var applicationAttributes: List<String> = emptyList()
    var disableSupergroupMack: Boolean = false
    var allowSdkLogIngestion: Boolean = false
    var notifications: NotificationInfo? = null
    var uikitConfig: UIKitConfigInfo = UIKitConfigInfo(0L)
    var multipleFileSendMaxSize: Int = 30
    var trackLeftMembership: Boolean = false
    var retainLeftChannels: Boolean = false

    /** The upload limit in bytes, as the file senders check it. */
    val uploadSizeLimit: Long
        get() = fileUploadSizeLimit

    init {
        if (element.isJsonObject) update(element.asJsonObject)
    }

    /** Every feature key switched on for the application: its premium features and attributes. */
    fun getFeatureKeys(): List<String> = premiumFeatureList + applicationAttributes

    /** Takes the values [json] holds; a key it lacks leaves its value as it was. */
    @Synchronized
    fun update(json: Any?) {
        val obj = (json as? JsonObject)?.let { it.getAsJsonObjectOrNullSafe("app_info") ?: it } ?: return
        obj.primitive("emoji_hash")?.let { emojiHash = it.asString }
        obj.primitive("file_upload_size_limit")?.let { fileUploadSizeLimit = it.asLong }
        obj.primitive("use_reaction")?.let { useReaction = it.asBoolean }
        obj.strings("premium_feature_list")?.let { premiumFeatureList = it }
        obj.strings("application_attributes")?.let { applicationAttributes = it }
        obj.primitive("disable_supergroup_mack")?.let { disableSupergroupMack = it.asBoolean }
        obj.primitive("allow_sdk_log_ingestion")?.let { allowSdkLogIngestion = it.asBoolean }
        obj.get("notifications")?.takeIf { it.isJsonObject }?.let { notifications = NotificationInfo(it.asJsonObject) }
        obj.get("uikit_config")?.takeIf { it.isJsonObject }?.asJsonObject?.let { config ->
            config.primitive("last_updated_at")?.let { uikitConfig = UIKitConfigInfo(it.asLong) }
        }
        obj.primitive("multiple_file_send_max_size")?.let { multipleFileSendMaxSize = it.asInt }
        obj.primitive("track_left_membership")?.let { trackLeftMembership = it.asBoolean }
        obj.primitive("retain_left_channels")?.let { retainLeftChannels = it.asBoolean }
    }

    override fun toString(): String =
        "AppInfo(emojiHash=$emojiHash, fileUploadSizeLimit=$fileUploadSizeLimit, useReaction=$useReaction, " +
            "premiumFeatureList=$premiumFeatureList, applicationAttributes=$applicationAttributes)"

    /** The application's notification settings, kept as sent. */
    class NotificationInfo(private val json: JsonObject) {
        fun toJson(): JsonObject = json.deepCopy()
    }

    /** When the UIKit configuration last changed on the server. */
    data class UIKitConfigInfo(val lastUpdatedAt: Long)

    private companion object {
        fun JsonObject.getAsJsonObjectOrNullSafe(key: String): JsonObject? =
            get(key)?.takeIf { it.isJsonObject }?.asJsonObject

        fun JsonObject.primitive(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive

        fun JsonObject.strings(key: String): List<String>? =
            (get(key)?.takeIf { it.isJsonArray } as JsonArray?)
                ?.mapNotNull { element -> element.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString }
    }
}
