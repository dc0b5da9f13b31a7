package app.task.callback

/** Told how a submitted task ended: its result, or what it threw. */
interface TaskCallback {
    fun onSuccess(result: Any?)

    fun onFailure(error: Throwable)
}
