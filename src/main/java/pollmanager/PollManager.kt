package pollmanager

import poll.Poll
import java.util.concurrent.ConcurrentHashMap

/**
 * The chat SDK's polls known in this session, by poll id; a poll keeps its manager to reach the
 * others.
 */
class PollManager {
    private val polls = ConcurrentHashMap<Long, Poll>()

    fun put(poll: Poll) {
        polls[poll.id] = poll
    }

    fun get(pollId: Long): Poll? = polls[pollId]

    fun remove(pollId: Long): Poll? = polls.remove(pollId)

    fun clear() = polls.clear()
}
