package app.chat

/**
 * Chat work run on an executor or handler: the target's step named by kind, with its argument. A
 * function target gets the argument; a Runnable target is run.
 */
class TaskRunnable(private val kind: Int, private val target: Any?, private val arg: Any?) : Runnable {
    constructor(kind: Int, target: Any?) : this(kind, target, null)

    override fun run() {
        when (val t = target) {
            is Runnable -> t.run()
            is Function1<*, *> -> @Suppress("UNCHECKED_CAST") (t as (Any?) -> Any?)(arg)
        }
    }
}
