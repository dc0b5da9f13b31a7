package app.tasks

/**
 * Told the value a task succeeded with.
 */
interface SuccessListener {
    fun onSuccess(value: Any?)
}
