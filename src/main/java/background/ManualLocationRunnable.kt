package background

/**
 * Told when looking up a manually chosen location failed.
 */
interface ManualLocationRunnable {
    fun v(e: Exception)
}
