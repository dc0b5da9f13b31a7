package apmdata

/** A custom execution trace: its name, start and duration, background flags and attributes. */
class ExecutionTrace {
    @JvmField var id: Long = 0
    @JvmField var name: String? = null
    @JvmField var startTime: Long = 0
    @JvmField var duration: Long = 0
    @JvmField var startedInBackground = false
    @JvmField var endedInBackground = false
    @JvmField var attributes: Map<String, String>? = null
}
