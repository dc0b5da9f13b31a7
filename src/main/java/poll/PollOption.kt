package poll

import app.request.RequestManager
import com.google.gson.JsonObject

/**
 * One option of a poll. Its vote count and the timestamp of the last vote applied change as vote
 * events arrive; equality and hash use only pollId and id. [queue] is the session's request queue.
 */
class PollOption internal constructor(
    val pollId: Long,
    val id: Long,
    val text: String,
    val createdBy: String?,
    val createdAt: Long,
    var voteCount: Long,
    val updatedAt: Long,
    var timestamp: Long,
    internal val queue: RequestManager,
) {
    /** The same keys the poll reads an option from. */
    internal fun toJson(): JsonObject {
        return JsonObject().also {
            it.addProperty("poll_id", pollId)
            it.addProperty("id", id)
            it.addProperty("text", text)
            it.addProperty("created_by", createdBy)
            it.addProperty("created_at", createdAt)
            it.addProperty("vote_count", voteCount)
            it.addProperty("updated_at", updatedAt)
            it.addProperty("ts", timestamp)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollOption) return false
        return pollId == other.pollId && id == other.id
    }

    override fun hashCode(): Int {
        var result = pollId.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "PollOption(pollId=$pollId, id=$id, text='$text', createdBy=$createdBy, " +
                "createdAt=$createdAt, voteCount=$voteCount, updatedAt=$updatedAt, timestamp=$timestamp)"
    }
}
