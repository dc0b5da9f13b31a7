package anr

/**
 * Line rules of a dump read by LineStreamer: lines before the "DALVIK THREADS (n):" header are
 * skipped, reading stops at "----- end n -----", and the header itself is left out.
 */
object AudienceTarget {
    @JvmField
    val skipLeadingLine: (String) -> Boolean = { AnrLineMatcher.isNotDalvikHeader(it) as Boolean }

    @JvmField
    val continueLine: (String) -> Boolean = { AnrLineMatcher.isNotEndMarker(it) as Boolean }

    @JvmField
    val excludeLine: (String) -> Boolean = { AnrLineMatcher.dalvikHeaderMatcher(it) as Boolean }
}
