package app.results

/**
 * A result that a loading step completes through onCompleted(error, value); it then tells its
 * callbacks like any other pending result.
 */
open class ResultStream : future.ResultListener<Any?>() {
    open fun onCompleted(error: Exception?, value: Any?) {
        setComplete(error, value, null)
    }
}
