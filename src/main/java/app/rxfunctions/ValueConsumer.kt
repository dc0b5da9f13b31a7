package app.rxfunctions

/**
 * Takes one value.
 */
interface ValueConsumer {
    fun accept(o: Any?)
}
