package app.message

/**
 * A reaction (key) on a message: the users who gave it, whether the current user has, and when it
 * last changed. Built from a reaction event; later events without the full state merge into it.
 */
class ViewAnimationListener(event: MessageQuery, isSelected: Boolean) {
    val key: String = event.key
    var updatedAt: Long = event.updatedAt
        private set
    var isSelected: Boolean = isSelected
        private set
    /** How many users gave the reaction; a full-state event sets it, merges add or remove their users. */
    var count: Long = if (event.hasFullState) event.count else 0L
        private set
    private val users = LinkedHashSet<String>()

    init {
        if (event.operation == ReactionOperation.ADD && event.userId.isNotEmpty()) users.add(event.userId)
        if (!event.hasFullState) count = users.size.toLong()
    }

    fun userIds(): List<String> = synchronized(users) { users.toList() }

    /**
     * Applies an event older than none of this reaction's changes: the event's user is added or
     * removed, and the selection follows it when [isCurrentUser]. Returns whether anything changed.
     */
    fun merge(event: MessageQuery, isCurrentUser: Boolean): Boolean {
        if (event.key != key || event.updatedAt < updatedAt) return false
        synchronized(users) {
            val changed = if (event.operation == ReactionOperation.ADD) users.add(event.userId) else users.remove(event.userId)
            if (isCurrentUser) isSelected = event.operation == ReactionOperation.ADD
            updatedAt = event.updatedAt
            if (changed) count += if (event.operation == ReactionOperation.ADD) 1L else -1L
            return changed
        }
    }

    override fun toString(): String = "Reaction(key='$key', updatedAt=$updatedAt, isSelected=$isSelected, count=$count)"
}
