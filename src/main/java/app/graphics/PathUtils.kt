package app.graphics

import android.graphics.Path
import android.graphics.PathMeasure

/**
 * Path helpers.
 */
object PathUtils {
    /**
     * Keeps the part of the path between start and end (fractions of its length), shifted by offset
     * (a fraction) and wrapping around; start == end empties it, 0..1 keeps it whole.
     */
    @JvmStatic
    fun applyTrimPath(path: Path, start: Float, end: Float, offset: Float) {
        val measure = PathMeasure(path, false)
        val length = measure.length
        if (length < 1f || Math.abs(end - start - 1f) < .01f) return
        if (start == end) {
            path.reset()
            return
        }
        var from = (start + offset) * length
        var to = (end + offset) * length
        val newStart = minOf(from, to) % length
        val newEnd = newStart + Math.abs(to - from)
        val trimmed = Path()
        measure.getSegment(newStart, minOf(newEnd, length), trimmed, true)
        if (newEnd > length) {
            val wrap = Path()
            measure.getSegment(0f, newEnd % length, wrap, true)
            trimmed.addPath(wrap)
        }
        path.set(trimmed)
    }
}
