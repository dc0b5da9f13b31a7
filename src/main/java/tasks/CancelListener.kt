package tasks

/**
 * Told that a task was cancelled.
 */
interface CancelListener {
    fun onCanceled()
}
