package profiling

/** Memory in MB: used and free app memory, or (second form) the app's total. */
class MemoryRecord() : ProfileRecord() {
    @JvmField var usedMemory: Long = 0
    @JvmField var freeMemory: Long = 0
    @JvmField var totalMemory: Long = 0

    constructor(totalMemory: Long) : this() {
        this.totalMemory = totalMemory
    }
}
