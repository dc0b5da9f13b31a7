package pollmanager

/**
 * The vote count of one poll option, as a vote event reports it.
 */
data class PollVoteCount(
    val optionId: Long,
    val voteCount: Long,
)
