package app.participant

import app.lambda.SessionContext
import app.message.ModelSerializer
import com.google.gson.JsonObject

/**
 * A chat user as the server sends it: user_id, nickname, profile_url and require_auth.
 */
open class User(val context: SessionContext, obj: JsonObject) {

    var userId: String = obj.stringOrEmpty("user_id")
        private set
    var nickname: String = obj.stringOrEmpty("nickname")
        private set
    /** The profile URL as stored, without any auth. */
    var plainProfileUrl: String = obj.stringOrEmpty("profile_url")
        private set
    var requireAuth: Boolean = obj.has("require_auth") && obj.get("require_auth").isJsonPrimitive &&
        obj.get("require_auth").asBoolean
        private set
    /** Online state from is_online; NON_AVAILABLE when the server did not send it. */
    @JvmField
    var presenceState: PresenceState = if (obj.has("is_online") && obj.get("is_online").isJsonPrimitive) {
        if (obj.get("is_online").asBoolean) PresenceState.ONLINE else PresenceState.OFFLINE
    } else PresenceState.NON_AVAILABLE

    val profileUrl: String
        get() = plainProfileUrl

    /** A hash of the user's content, so a cache can skip rows that have not changed. */
    fun hash(): Int = toJson().toString().hashCode()

    val hash: Int
        get() = hash()

    val userHash: Int
        get() = hash()

    open fun toJson(): JsonObject {
        val obj = JsonObject()
        obj.addProperty("user_id", userId)
        obj.addProperty("nickname", nickname)
        obj.addProperty("profile_url", plainProfileUrl)
        obj.addProperty("require_auth", requireAuth)
        if (presenceState != PresenceState.NON_AVAILABLE) obj.addProperty("is_online", presenceState == PresenceState.ONLINE)
        return obj
    }

    open fun toBytes(): ByteArray = INSTANCE.serialize(this)

    fun serialize(): ByteArray = toBytes()

    /**
     * Takes the other user's nickname and profile when it is the same user; true when anything
     * changed.
     */
    fun updateWith(other: User): Boolean {
        if (other.userId != userId) return false
        var changed = false
        if (other.nickname != nickname) {
            nickname = other.nickname
            changed = true
        }
        if (other.plainProfileUrl != plainProfileUrl) {
            plainProfileUrl = other.plainProfileUrl
            changed = true
        }
        if (other.requireAuth != requireAuth) {
            requireAuth = other.requireAuth
            changed = true
        }
        return changed
    }

    fun update(other: User) {
        updateWith(other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        return userId == other.userId && nickname == other.nickname &&
            plainProfileUrl == other.plainProfileUrl && requireAuth == other.requireAuth
    }

    override fun hashCode(): Int = listOf(userId, nickname, plainProfileUrl, requireAuth).hashCode()

    override fun toString(): String =
        "User(userId='$userId', nickname='$nickname', plainProfileUrl='$plainProfileUrl', requireAuth=$requireAuth)"

    companion object {
        /** The serializer of plain users. */
        @JvmField
        val INSTANCE = ModelSerializer(6)

        private fun JsonObject.stringOrEmpty(key: String): String {
            val element = get(key)
            return if (element != null && element.isJsonPrimitive) element.asString else ""
        }
    }
}
