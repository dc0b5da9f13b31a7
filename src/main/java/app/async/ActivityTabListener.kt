package app.async

/** Moves the offline sessions that pass [filter] on to be synced. */
fun interface ActivityTabListener {
    fun syncOfflineSessions(filter: ListTransform)
}
