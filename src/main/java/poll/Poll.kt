/*
 * Poll keeps one poll's mutable state in step with server JSON. updateFromJson overwrites only the
 * fields present in a payload. applyUpdateEvent and applyVoteEvent first check the event's poll id
 * (and, for updates, freshness) and then pass the event JSON to updateFromJson. toJson writes the
 * same keys back out, plus id and message_id. Identity rests on id and messageId alone, so
 * changing fields never changes equality or hashing.
 */
package poll

import app.util2.getBooleanOrNull as optBooleanOrNull
import app.util2.optJsonArray
import app.util2.getJsonArrayOrNull as optJsonArrayOrNull
import jsonutil.optJsonElement
import app.util2.optLong
import app.util2.getLongList as optLongList
import app.util2.getLongOrNull as optLongOrNull
import app.util2.optString
import app.util2.getStringOrNull as optStringOrNull
import app.logging2.Logger2
import pollmanager.PollManager
import pollmanager.PollVoteCount
import app.lambda.SessionContext
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.max

class Poll internal constructor(
    internal val context: SessionContext,
    internal val pollManager: PollManager,
    val id: Long,
    val messageId: Long,
    var title: String,
    var data: PollData?,
    var voterCount: Long,
    var options: List<PollOption>,
    var createdBy: String,
    var allowUserSuggestion: Boolean,
    var allowMultipleVotes: Boolean,
    var createdAt: Long,
    var updatedAt: Long,
    var closeAt: Long,
    var status: PollStatus,
    var votedPollOptionIds: MutableList<Long>,
) {
    /**
     * Each key is applied only when present and of the expected type, so a partial payload leaves
     * every other field unchanged; a missing "options" array keeps the current options, while an
     * empty one clears them.
     */
    internal fun updateFromJson(pollObject: JsonObject) {
        pollObject.optStringOrNull("title")?.let { title = it }
        pollObject.optJsonElement("data")?.let {
            // Data is replaced only by an object carrying a "text" string; a non-object or
            // text-less value keeps the previous data instead of clearing it.
            var data: PollData? = null
            if (it.isJsonObject) {
                data = it.asJsonObject.optStringOrNull("text")?.let { text ->
                    PollData(text)
                }
            }
            data?.let { this.data = it }
        }
        pollObject.optLongOrNull("voter_count")?.let { voterCount = it }
        // Non-object entries are dropped, and absent numeric fields become -1 with a placeholder
        // text, so -1 marks a missing value on each new PollOption.
        pollObject.optJsonArrayOrNull("options")
            ?.filter { it.isJsonObject }
            ?.map {
                val optionJson = it.asJsonObject
                PollOption(
                    pollId = optionJson.optLong("poll_id", -1L),
                    id = optionJson.optLong("id", -1L),
                    text = optionJson.optString("text", "POLL_OPTION_DEFAULT_TEXT"),
                    createdBy = optionJson.optStringOrNull("created_by"),
                    createdAt = optionJson.optLong("created_at", -1L),
                    voteCount = optionJson.optLong("vote_count", -1L),
                    updatedAt = optionJson.optLong("updated_at", -1L),
                    timestamp = optionJson.optLong("ts", -1L),
                    queue = context.requestQueue,
                )
            }?.let {
                options = it
            }
        pollObject.optStringOrNull("created_by")?.let { createdBy = it }
        pollObject.optBooleanOrNull("allow_user_suggestion")?.let {
            allowUserSuggestion = it
        }
        pollObject.optBooleanOrNull("allow_multiple_votes")?.let {
            allowMultipleVotes = it
        }
        pollObject.optLongOrNull("created_at")?.let { createdAt = it }
        pollObject.optLongOrNull("updated_at")?.let { updatedAt = it }
        pollObject.optLongOrNull("close_at")?.let { closeAt = it }
        pollObject.optStringOrNull("status")?.let {
            // A status string that PollStatus.from maps to null is ignored, keeping the current
            // status.
            PollStatus.from(it)?.let { pollStatus ->
                status = pollStatus
            }
        }
        // The voted id list is replaced wholesale, not merged.
        pollObject.optLongList("voted_option_ids")?.let { votedPollOptionIds = it }
    }

    /**
     * Applies a poll-update event only when it targets this poll and is not older than the current
     * state.
     */
    fun applyUpdateEvent(event: PollEvent) {
        if (id != event.pollId) {
            Logger2.logWarn("current poll id is $id but tried to apply PEDI with poll id ${event.pollId}")
            return
        }

        val phiduJson = event.rawJson
        // An absent updated_at becomes -1, so the event ranks below any real timestamp unless its
        // options carry a newer one.
        val updatedAt = phiduJson.optLong("updated_at", -1L)
        val newOptions = phiduJson.optJsonArrayOrNull("options")
            ?.filter { it.isJsonObject }
            ?.map {
                val optionJson = it.asJsonObject
                PollOption(
                    pollId = optionJson.optLong("poll_id", -1L),
                    id = optionJson.optLong("id", -1L),
                    text = optionJson.optString("text", "POLL_OPTION_DEFAULT_TEXT"),
                    createdBy = optionJson.optStringOrNull("created_by"),
                    createdAt = optionJson.optLong("created_at", -1L),
                    voteCount = optionJson.optLong("vote_count", -1L),
                    updatedAt = optionJson.optLong("updated_at", -1L),
                    timestamp = optionJson.optLong("ts", -1L),
                    queue = context.requestQueue,
                )
            } ?: emptyList()

        // Freshness is the newest of the poll's updatedAt and its options' updatedAt; for example,
        // poll 100 with options up to 150 gives 150, and an event at 120 with options up to 140
        // gives 140, so that event is dropped. Equal values pass, so a replayed event is applied
        // again.
        val currentMaxUpdatedAt = max(
            this.updatedAt,
            options.maxByOrNull { it.updatedAt }?.updatedAt ?: -1
        )
        val newMaxUpdatedAt = max(
            updatedAt,
            newOptions.maxByOrNull { it.updatedAt }?.updatedAt ?: -1
        )
        if (currentMaxUpdatedAt > newMaxUpdatedAt) {
            Logger2.logInfoFormatted("current poll's updated at(${this.updatedAt}) is bigger than event's updated at($phiduJson).")
            return
        }

        // The same JSON is parsed again here, so newOptions serves only the freshness check above.
        this.updateFromJson(phiduJson)

        // Remove votedPollOptionIds if option doesn't exist in PollOption
        val ids = options.map { it.id }
        // For example, voted ids [1, 3] with options [1, 2] leave [1]; going through sets also
        // collapses duplicate ids.
        votedPollOptionIds = votedPollOptionIds.toMutableSet()
            .intersect(ids.toMutableSet()).toMutableList()
    }

    /**
     * Sets new vote counts on options that are not newer than the event, then passes the whole
     * payload to updateFromJson, which replaces those options outright if the payload also carries
     * an options array.
     */
    fun applyVoteEvent(event: PollEvent) {
        if (id != event.pollId) {
            Logger2.logWarn("current poll id is $id but tried to apply VOTE with poll id ${event.pollId}")
            return
        }

        val voteJson = event.rawJson

        options.forEach { option ->
            val ts = voteJson.optLong("ts", -1L)
            // The pollId test can only hold when this poll's own id is -1, since ids were matched
            // above. A bad ts skips every option and is logged once per option, yet updateFromJson
            // still runs afterwards.
            if (event.pollId == -1L || ts == -1L) {
                Logger2.logWarn("malformed data from server:$voteJson")
                return@forEach
            }

            // An option whose timestamp equals ts is still updated; for example, an event at 500
            // updates options stamped 500 or earlier but leaves one stamped 600.
            if (option.timestamp <= ts) {
                voteJson.optJsonArray("updated_vote_counts", JsonArray(0))
                    .mapNotNull {
                        // Non-object entries are logged and skipped; missing option_id or
                        // vote_count become -1 after logging, so an entry with a matching id but
                        // no count sets that option's count to -1.
                        val jsonObject = it as? JsonObject ?: run {
                            Logger2.logFormatted("jsonObject is null")
                            return@mapNotNull null
                        }
                        val optionId = jsonObject.optLong("option_id", -1L).apply {
                            if (this == -1L) {
                                Logger2.logFormatted("optionId is invalid. jsonObject=$jsonObject")
                            }
                        }
                        val voteCount = jsonObject.optLong("vote_count", -1L).apply {
                            if (this == -1L) {
                                Logger2.logFormatted("voteCount is invalid. jsonObject=$jsonObject")
                            }
                        }
                        PollVoteCount(
                            optionId = optionId,
                            voteCount = voteCount
                        )
                    }
                    .find { option.id == it.optionId }
                    ?.let {
                        option.voteCount = it.voteCount
                        option.timestamp = ts
                    }
            }
        }

        this.updateFromJson(voteJson)
    }

    /**
     * Null data is written as a JSON null through add; updateFromJson ignores id and message_id
     * when this object is read back.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().also {
            it.addProperty("id", id)
            it.addProperty("message_id", messageId)
            it.addProperty("title", title)
            it.add("data", data?.run {
                JsonObject().also {
                    it.addProperty("text", text)
                }
            })
            it.addProperty("voter_count", voterCount)
            it.add("options", JsonArray().also { jsonArray ->
                options.forEach { option -> jsonArray.add(option.toJson()) }
            })
            it.addProperty("created_by", createdBy)
            it.addProperty("allow_user_suggestion", allowUserSuggestion)
            it.addProperty("allow_multiple_votes", allowMultipleVotes)
            it.addProperty("created_at", createdAt)
            it.addProperty("updated_at", updatedAt)
            it.addProperty("close_at", closeAt)
            it.addProperty("status", status.value)
            it.add("voted_option_ids", JsonArray().also { jsonArray ->
                votedPollOptionIds.forEach { optionId -> jsonArray.add(optionId) }
            })
        }
    }

    /**
     * Only id and messageId are compared, matching hashCode, so two snapshots of one poll with
     * different votes or titles are equal; the javaClass check keeps subclass instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Poll

        if (id != other.id) return false
        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    /**
     * Every field is listed, with options rendered by their own toString.
     */
    override fun toString(): String {
        return "Poll(" +
                "id=$id, " +
                "messageId=$messageId, " +
                "title='$title', " +
                "data=$data, " +
                "voterCount=$voterCount, " +
                "options=$options, " +
                "createdBy=$createdBy, " +
                "allowUserSuggestion=$allowUserSuggestion, " +
                "allowMultipleVotes=$allowMultipleVotes, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt, " +
                "closeAt=$closeAt, " +
                "status=$status, " +
                "votedPollOptionIds=$votedPollOptionIds" +
                ")"
    }
}
