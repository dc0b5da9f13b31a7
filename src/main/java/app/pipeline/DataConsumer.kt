package app.pipeline

/**
 * Takes produced data.
 */
fun interface DataConsumer {
    fun consume(data: Any?)
}
