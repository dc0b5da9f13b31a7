package tasks

/**
 * Told that a task failed.
 */
interface FailureListener {
    fun onFailure(error: Throwable?) {
    }
}
