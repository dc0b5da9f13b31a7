package events

/** Takes the events of a stream one at a time. */
fun interface EventConsumer {
    fun consume(event: Any?)
}
