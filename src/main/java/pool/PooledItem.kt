package pool

/**
 * A reusable buffer handed out by a pool and given back after use.
 */
class PooledItem {
    @JvmField
    var buffer: ByteArray = ByteArray(64 * 1024)

    @JvmField
    var length: Int = 0

    fun reset() {
        length = 0
    }
}
