package app.concurrent

/** A named line of tasks on a runner (the name shows in the runner's log). */
class TaskQueue(@JvmField val runner: TaskRunner, @JvmField val name: String) {
    fun schedule(task: Task, delayNanos: Long = 0L) {
        runner.schedule(this, task, delayNanos)
    }

    override fun toString(): String = name
}
