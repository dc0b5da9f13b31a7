package app.pipeline

import app.handlers.FailureHandler

/**
 * Takes produced data; the ready listener runs when it can take more, the error listener gets
 * its first failure (null clears them).
 */
interface DataConsumer {
    fun consume(data: Any?)

    fun setReadyListener(listener: Runnable?)

    fun setErrorListener(listener: FailureHandler?)
}
