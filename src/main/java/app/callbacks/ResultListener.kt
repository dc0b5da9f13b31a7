package app.callbacks

/**
 * Takes the outcome of a request tried over several candidates: [fail] completes it, with the
 * error when every candidate failed, else with the value; [source] is what gave it, when known.
 */
interface ResultListener<T> {
    fun fail(error: Exception?, value: T?, source: Any?)
}
