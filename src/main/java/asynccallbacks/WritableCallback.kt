package asynccallbacks

/**
 * Told when a sink can take more data.
 */
interface WritableCallback {
    fun onWriteable()
}
