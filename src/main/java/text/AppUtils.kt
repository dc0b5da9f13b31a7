package text

/**
 * Reads a cache-control number: digits up to Int.MAX_VALUE (larger values clamp to it),
 * negative values as 0, and anything unreadable as -1.
 */
object AppUtils {
    @JvmStatic
    fun parseIntClamped(value: String?): Int {
        if (value == null) return -1
        return try {
            val parsed = value.trim().toLong()
            when {
                parsed > Int.MAX_VALUE -> Int.MAX_VALUE
                parsed < 0 -> 0
                else -> parsed.toInt()
            }
        } catch (e: NumberFormatException) {
            -1
        }
    }
}
