package app.pipeline

/**
 * Produces data for a consumer.
 */
fun interface DataProducer {
    fun produce(consumer: DataConsumer)
}
