package app.functions

/** Computes something from a context (or other input) it is given. */
interface ContextFunction {
    fun apply(context: Any?): Any?
}
