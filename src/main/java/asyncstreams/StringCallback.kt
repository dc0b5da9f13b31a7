package asyncstreams

/**
 * Told of each line read from a stream.
 */
interface StringCallback {
    fun onStringAvailable(s: String)
}
