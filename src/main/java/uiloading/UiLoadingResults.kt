package uiloading

import app.timing.TimeStamp
import app.timing.ZeroTimeStamp
import results.UiLoadingResult

/** Turns a screen's span stamps into its loading result, of the given [type]. */
class UiLoadingResults(private val type: String) {

    /**
     * The loading runs from the first stamped span to the last one; null while fewer than two
     * spans are stamped (unstamped slots hold a ZeroTimeStamp).
     */
    fun get(stamps: Array<TimeStamp>): UiLoadingResult? {
        val stamped = stamps.filter { it !is ZeroTimeStamp }
        if (stamped.size < 2) return null
        val first = stamped.first()
        val last = stamped.last()
        return UiLoadingResult(type, first.intervalMicros, last.timeMicros - first.timeMicros, null)
    }
}
