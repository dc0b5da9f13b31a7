/*
 * Supplier lambda that returns false, boxed as Any, on every call.
 */
package app.defaults

object AlwaysFalseProvider {
    val instance: () -> Any = { false }
}
