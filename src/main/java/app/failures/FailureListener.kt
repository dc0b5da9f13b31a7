package app.failures

/**
 * Told that a task failed.
 */
interface FailureListener {
    fun onFailure(e: Exception)
}
