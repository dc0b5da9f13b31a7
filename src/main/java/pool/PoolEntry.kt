package pool

/** A reusable key-value slot; the pool clears both before it keeps the slot for reuse. */
class PoolEntry {
    @JvmField
    var key: Any? = null

    @JvmField
    var value: Any? = null
}
