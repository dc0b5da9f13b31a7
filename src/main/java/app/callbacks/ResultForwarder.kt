package app.callbacks

/**
 * Passes a candidate's value on to the listener waiting for the request, as a success.
 */
class ResultForwarder(private val listener: ResultListener<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        listener.fail(null, value, null)
    }
}
