package app.message

import app.lambda.SessionContext
import app.participant.User
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The thread under a parent message: how many replies it has, the users who replied most, when
 * the last reply came and when this summary last changed.
 */
class ThreadInfo(context: SessionContext, obj: JsonObject) {
    val repliedUsers: MutableList<User> = (obj.get("most_replies")?.takeIf { it.isJsonArray } as JsonArray?)
        ?.mapNotNull { element -> element.takeIf { it.isJsonObject }?.let { User(context, it.asJsonObject) } }
        ?.toMutableList() ?: mutableListOf()
    var replyCount: Int = obj.get("reply_count")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
    var lastRepliedAt: Long = obj.get("last_replied_at")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L
    var updatedAt: Long = obj.get("updated_at")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L

    fun toJson(): JsonObject = JsonObject().apply {
        add("most_replies", JsonArray().also { array -> repliedUsers.forEach { array.add(it.toJson()) } })
        addProperty("reply_count", replyCount)
        addProperty("last_replied_at", lastRepliedAt)
        addProperty("updated_at", updatedAt)
    }

    override fun toString(): String =
        "ThreadInfo(replyCount=$replyCount, lastRepliedAt=$lastRepliedAt, updatedAt=$updatedAt, repliedUsers=${repliedUsers.size})"
}
