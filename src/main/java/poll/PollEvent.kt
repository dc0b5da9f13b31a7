package poll

import com.google.gson.JsonObject

/**
 * pollId and timestamp are extracted fields, while rawJson keeps the full payload for the poll to
 * merge.
 */
class PollEvent internal constructor(
    val pollId: Long,
    val timestamp: Long,
    val rawJson: JsonObject,
    // POLL_UPDATE for an update event, any other value for a vote event
    val type: Int,
) {
    companion object {
        const val POLL_UPDATE = 0
    }

    override fun toString(): String {
        return when (type) {
            POLL_UPDATE -> "PollUpdateEvent(rawJson=$rawJson)"
            else -> "PollVoteEvent(pollId=$pollId, rawJson=$rawJson)"
        }
    }
}
