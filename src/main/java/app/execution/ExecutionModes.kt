package app.execution

/**
 * The execution modes: work runs on the calling thread, the caller already being on an SDK
 * worker thread.
 */
object ExecutionModes {
    @JvmField
    val DIRECT: ExecutionMode = ExecutionMode { task -> task() }

    @JvmStatic
    fun current(): ExecutionMode = DIRECT
}
