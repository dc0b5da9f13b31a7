package completion

/** Takes the outcome of a piece of work: its result, or the failure. */
interface ResultSink {
    fun complete(result: Any?)
    fun fail(error: Exception)
}
