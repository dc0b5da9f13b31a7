package memory

import app.barcode.BarcodeWriter
import caching.CacheContract
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import metrics.MetricReader
import java.util.EnumMap

/**
 * Values kept in memory, the least recently used dropped beyond the capacity; kind names the cache.
 */
class LruMemoryCache(@JvmField val kind: Int) : MetricReader, CacheContract, BarcodeWriter {
    private val entries = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > CAPACITY
    }

    @Synchronized
    override fun put(key: Any?, value: Any?) {
        entries[key] = value
    }

    @Synchronized
    override fun get(key: Any?): Any? = entries[key]

    @Synchronized
    override fun clear() = entries.clear()

    @Synchronized
    override fun remove(key: Any?): Any? = entries.remove(key)

    // As a barcode writer (kind 22) it draws Aztec codes at their natural size.
    override fun encode(contents: String?, format: BarcodeFormat?, hints: EnumMap<*, *>?): BitMatrix {
        val allHints = HashMap<EncodeHintType, Any?>()
        hints?.forEach { (key, value) -> if (key is EncodeHintType) allHints[key] = value }
        return AztecWriter().encode(contents, format, 0, 0, allHints)
    }

    private companion object {
        const val CAPACITY = 100
    }
}
