/*
 * A three-argument function that accepts any values, null included, and does nothing with them.
 */
package app.function

internal object NoOpFunction3 : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    }
}
