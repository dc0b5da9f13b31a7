package profiling

import java.util.concurrent.ConcurrentLinkedDeque

/**
 * The session profiler's samples by kind, oldest first. flush keeps the newest maxSamples of each
 * kind, so a long session holds a bounded timeline.
 */
class ProfileRecords(private val maxSamples: Int = 30) {
    @JvmField val batteryStates = ConcurrentLinkedDeque<BatteryRecord>()
    @JvmField val orientations = ConcurrentLinkedDeque<OrientationRecord>()
    @JvmField val networks = ConcurrentLinkedDeque<NetworkRecord>()
    @JvmField val memories = ConcurrentLinkedDeque<MemoryRecord>()
    @JvmField val memoryTotals = ConcurrentLinkedDeque<MemoryRecord>()

    fun flush() {
        for (records in listOf(batteryStates, orientations, networks, memories, memoryTotals)) {
            while (records.size > maxSamples) records.pollFirst()
        }
    }
}
