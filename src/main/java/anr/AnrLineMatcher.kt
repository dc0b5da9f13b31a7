/*
 * A shared one-argument callback whose variant picks the behaviour: it tests a session/timestamp
 * pair for a missing timestamp, logs the session being processed, or runs regex tests on thread
 * dump lines for the Dalvik threads header and the end marker.
 */
package anr

import app.model2.Logger2
import java.io.File

/**
 * Helper callbacks for session records and thread dump lines
 * */
class AnrLineMatcher(private val variant: Int) : (Any?) -> Any {
    companion object {
        @JvmField
        val hasNoTimestamp = AnrLineMatcher(0)
        @JvmField
        val logSessionProcessing = AnrLineMatcher(1)
        @JvmField
        val isNotDalvikHeader = AnrLineMatcher(2)
        @JvmField
        val isNotEndMarker = AnrLineMatcher(3)
        @JvmField
        val dalvikHeaderMatcher = AnrLineMatcher(4)
    }

    /**
     * The return type is Any so that one class can serve as both predicate and side effect;
     * variant 1 returns Unit and the others return Boolean.
     */
    override fun invoke(input: Any?): Any {
        return when (variant) {
            0 -> {
                val (_, timestamp) = input as Pair<*, *>
                timestamp == null
            }
            1 -> {
                val (session, _) = input as Pair<*, *>
                Logger2.debug("ANRs-V2 -> Processing session ${(session as File).name}")
                Unit
            }
            2 -> {
                // Because \d* also matches an empty count, "DALVIK THREADS ():" is treated as a
                // header too.
                !Regex("DALVIK THREADS \\(\\d*\\):").containsMatchIn(input as String)
            }
            3 -> {
                !Regex("----- end \\d* -----").containsMatchIn(input as String)
            }
            else -> Regex("DALVIK THREADS \\(\\d*\\):").containsMatchIn(input as String)
        }
    }
}
