package app.sendbird

import com.google.gson.JsonObject

/**
 * What the chat server told this app at login: the emoji set's hash, the largest file a message
 * may upload (bytes; uploadSizeLimit names the same), and the premium feature keys. update() takes
 * them from the login answer's JSON.
 */
class UserSession {
    var emojiHash: String? = null
    var fileUploadSizeLimit: Long = Long.MAX_VALUE
    private val featureKeys = LinkedHashSet<String>()

    val uploadSizeLimit: Long get() = fileUploadSizeLimit

    fun getFeatureKeys(): Set<String> = featureKeys

    fun update(config: Any?) {
        val json = config as? JsonObject ?: return
        json.get("emoji_hash")?.takeIf { it.isJsonPrimitive }?.let { emojiHash = it.asString }
        // The server gives the limit in megabytes.
        json.get("file_upload_size_limit")?.takeIf { it.isJsonPrimitive }?.let {
            fileUploadSizeLimit = it.asLong * 1024L * 1024L
        }
        json.get("premium_feature_list")?.takeIf { it.isJsonArray }?.let { list ->
            featureKeys.clear()
            for (item in list.asJsonArray) if (item.isJsonPrimitive) featureKeys.add(item.asString)
        }
    }
}
