package app.review

import com.google.gson.JsonObject

/**
 * A message's moderation review: where the review stands and, for a message that replaced a
 * reviewed one, which message it was (its id and time).
 */
class MessageReviewInfo(obj: JsonObject) {
    val status: Status = Status.from(obj.get("status")?.takeIf { it.isJsonPrimitive }?.asString)

    val originalMessageInfo: OriginalMessageInfo? =
        obj.get("original_message_info")?.takeIf { it.isJsonObject }?.asJsonObject?.let { original ->
            OriginalMessageInfo(
                original.get("id")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L,
                original.get("ts")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L,
            )
        }

    enum class Status(val value: String) {
        INREVIEW("InReview"),
        APPROVED("Approved");

        companion object {
            @JvmStatic
            fun from(value: String?): Status = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: INREVIEW
        }
    }

    data class OriginalMessageInfo(val id: Long, val ts: Long)

    override fun toString(): String = "MessageReviewInfo(status=$status, originalMessageInfo=$originalMessageInfo)"
}
