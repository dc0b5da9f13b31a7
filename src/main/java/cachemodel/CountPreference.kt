package cachemodel

import apmmodel.MilaTia

/**
 * A UI trace held in the cache while its screen runs: the trace, the runtime id it runs under and
 * its state flags (flag 1: written to the database).
 */
class CountPreference(@JvmField val trace: MilaTia = MilaTia()) {
    @JvmField var runtimeTraceId: String? = null
    @JvmField var flags: Int = 0

    /** The trace's row id, -1 until it has one. */
    var id: Long
        get() = trace.id
        set(value) {
            trace.id = value
        }

    fun hasFlag(flag: Byte): Boolean = flags and flag.toInt() != 0
}
