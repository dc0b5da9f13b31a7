package app.handlers

/**
 * Handles a failure of a data pipeline.
 */
fun interface FailureHandler {
    fun onFailure(e: Throwable)
}
