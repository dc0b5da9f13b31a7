package helpers

/**
 * Compares dotted version names part by part: -1, 0 or 1. A non-numeric part throws
 * NumberFormatException.
 */
object VersionUtils {
    @JvmStatic
    fun compareVersions(first: String, second: String): Int {
        val a = first.split(".")
        val b = second.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = if (i < a.size) a[i].toInt() else 0
            val y = if (i < b.size) b[i].toInt() else 0
            if (x != y) return if (x < y) -1 else 1
        }
        return 0
    }
}
