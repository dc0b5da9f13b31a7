package asynccallbacks

/**
 * Told when an operation completes: null on success, else the error.
 */
interface CompletedCallback {
    fun onCompleted(e: Exception?)
}
