package app.lambdas

import app.repro3.ReproTask

/**
 * A question put to a repro task on its own executor. Kind 28: whether any report type has the
 * task on.
 */
class BoundLambda(private val task: ReproTask, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        28 -> task.hasActiveSteps()
        else -> throw IllegalArgumentException("Unknown task kind $kind")
    }
}
