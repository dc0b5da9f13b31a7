package app.core.misc

/** Told when the tracked activity resumes, pauses or is destroyed. */
interface ActivityEventListener {
    fun handleResume()

    fun handlePause()

    fun handleDestroy()
}
