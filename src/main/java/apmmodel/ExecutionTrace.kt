package apmmodel

/**
 * A custom execution trace: its name, times and attributes; duration is -1 until it ends.
 */
class ExecutionTrace {
    @JvmField var id: Long = -1L
    @JvmField var name: String? = null
    @JvmField var startTime: Long = 0L
    @JvmField var duration: Long = -1L
    @JvmField val attributes: MutableMap<String, String> = LinkedHashMap()
}
