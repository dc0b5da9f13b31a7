package actions

/**
 * Work started by invoking it; a request it queued can fail later.
 */
interface Invokable {
    fun invoke()

    fun onRequestFailed(e: Exception?)
}
