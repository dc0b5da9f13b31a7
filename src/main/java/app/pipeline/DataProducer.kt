package app.pipeline

import app.handlers.FailureHandler

/**
 * Produces data for a consumer; the listeners set here get each produced item and the first
 * failure (null clears them).
 */
interface DataProducer {
    fun produce(consumer: DataConsumer)

    fun setDataListener(listener: DataConsumer?)

    fun setErrorListener(listener: FailureHandler?)
}
