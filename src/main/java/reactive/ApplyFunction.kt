package reactive

/**
 * Maps one value to another.
 */
interface ApplyFunction {
    fun apply(t: Any?): Any?
}
