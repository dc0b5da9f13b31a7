package app.task

import java.util.concurrent.Callable

/**
 * Work handed to an executor: the step named by kind with its arguments. Kind 3 gives its bitmap
 * back as is; otherwise a Callable or Runnable first argument is run.
 */
class DispatchCallable(private val kind: Int, private val first: Any?, private val second: Any?) : Callable<Any?> {
    constructor(target: Any?, kind: Int) : this(kind, target, null)

    constructor(target: Any?) : this(0, target, null)

    override fun call(): Any? = when {
        kind == 3 -> first
        first is Callable<*> -> first.call()
        first is Runnable -> first.run()
        else -> first
    }
}
