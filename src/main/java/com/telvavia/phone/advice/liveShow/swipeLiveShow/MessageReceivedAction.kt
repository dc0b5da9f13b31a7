package com.telvavia.phone.advice.liveShow.swipeLiveShow

/**
 * Action class for handling message received - adds comment to adapter
 */
internal class MessageReceivedAction(
    private val fragment: LiveDetailFragment,
    private val userId: String,
    private val message: String
) : () -> Unit {
    /**
     * Without a comment adapter the message is dropped, not queued for later.
     */
    override fun invoke() {
        val adapter = fragment.commentAdapter
        if (adapter != null) {
            adapter.addComment(userId, message)
        }
    }
}
