/*
 * A one-argument function that ignores its input and returns true for every value, null included.
 */
package app.function

internal object AlwaysTrueFunction : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = true
}
