package app.common

/** Holds the executor a component's tasks are submitted to (null until it is set). */
class ExecutorHolder(@Volatile var executor: Any? = null)
