package transform

/**
 * Gives the time left of a running countdown, in seconds.
 */
interface FunctionTransformer {
    fun getRemainingTimeInSeconds(): Int
}
