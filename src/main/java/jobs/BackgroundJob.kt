package jobs

/** A job that runs in the background until its host stops it. */
interface BackgroundJob {
    fun onStop()
}
