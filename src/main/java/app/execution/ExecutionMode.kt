package app.execution

/**
 * How a piece of SDK work runs; execute runs the task and gives its result.
 */
fun interface ExecutionMode {
    fun execute(task: () -> Any?): Any?
}
