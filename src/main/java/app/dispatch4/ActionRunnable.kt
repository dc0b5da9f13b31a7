package app.dispatch4

/**
 * Runs an action for a target, with an argument; kind names the action. A function target is called
 * (with the argument when it takes one).
 */
class ActionRunnable(private val kind: Int, private val target: Any?, private val arg: Any?) : Runnable, (Any?) -> Unit {
    constructor(kind: Int, target: Any?) : this(kind, target, null)

    /** Kind 2 as a listener's action: the target function is called with the listener. */
    override fun invoke(listener: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?)(listener)
    }

    override fun run() {
        when (val t = target) {
            is Function0<*> -> t()
            is Function1<*, *> -> @Suppress("UNCHECKED_CAST") (t as (Any?) -> Any?)(arg)
        }
    }
}
