/*
 * Computes a value once, on first read, and then returns the stored result. Both reads and
 * isInitialized lock the instance, so a concurrent first read waits instead of computing again.
 */
package lazyvalues

/** A value computed once, on first read, under a lock. */
class SynchronizedLazy(initializer: () -> Any?) : Lazy<Any?> {
    private var initializer: (() -> Any?)? = initializer
    private var computed = false
    private var result: Any? = null

    override val value: Any?
        get() = synchronized(this) {
            if (!computed) {
                result = initializer!!.invoke()
                computed = true
                initializer = null
            }
            result
        }

    override fun isInitialized(): Boolean = synchronized(this) { computed }
}
