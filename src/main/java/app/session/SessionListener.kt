package app.session

/**
 * Told of the session's idle checks: schedule the next, went idle, reset.
 */
interface SessionListener {
    fun scheduleCheck()

    fun onIdle()

    fun onReset()
}
