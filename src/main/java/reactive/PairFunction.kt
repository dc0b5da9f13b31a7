package reactive

/**
 * Combines two values into one.
 */
interface PairFunction {
    fun combine(first: Any?, second: Any?): Any?
}
