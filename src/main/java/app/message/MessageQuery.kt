package app.message

import app.core.component.Environment
import com.google.gson.JsonObject

/**
 * A reaction event: a user added or deleted a reaction (key) on a message. An event that carries
 * the reaction's count has the full state and replaces the stored reaction; one without it is
 * merged into it.
 */
class MessageQuery(environment: Environment, body: JsonObject) {
    val messageId: Long = body.long("msg_id") ?: body.long("message_id") ?: 0L
    val key: String = body.string("reaction") ?: ""
    val userId: String = body.string("user_id") ?: ""
    val operation: ReactionOperation =
        if (body.string("operation").equals("DELETE", ignoreCase = true)) ReactionOperation.DELETE else ReactionOperation.ADD
    val updatedAt: Long = body.long("updated_at") ?: 0L
    val hasFullState: Boolean = body.has("count")
    val count: Long = body.long("count") ?: 0L

    override fun toString(): String =
        "ReactionEvent(messageId=$messageId, key='$key', userId='$userId', operation=$operation, " +
            "updatedAt=$updatedAt, count=${if (hasFullState) count.toString() else "-"})"

    private companion object {
        fun JsonObject.long(name: String): Long? =
            get(name)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asLong }.getOrNull() }

        fun JsonObject.string(name: String): String? =
            get(name)?.takeIf { it.isJsonPrimitive }?.asString
    }
}
