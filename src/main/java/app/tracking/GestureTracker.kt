package app.tracking

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import java.lang.ref.WeakReference

/**
 * Tells taps from long presses for the repro steps: the touch handler records each down and up
 * (time and place) and whether the user scrolled or scaled in between; reportGesture keeps the
 * gestures found (name and position), newest last.
 */
class GestureTracker {
    @JvmField
    var gestureDetector: GestureDetector? = null

    @JvmField
    var scaleDetectorRef: WeakReference<ScaleGestureDetector>? = null

    @JvmField
    var downX = 0f

    @JvmField
    var downY = 0f

    @JvmField
    var downTime = 0L

    @JvmField
    var upTime = 0L

    @JvmField
    var hasScrolled = false

    @JvmField
    var hasScaled = false

    @JvmField
    var longPressMinDuration = 500L

    @JvmField
    var longPressMaxDuration = 5000L

    val gestures: MutableList<String> = ArrayList()

    fun reportGesture(name: String, event: MotionEvent) {
        synchronized(gestures) {
            gestures.add("$name at (${event.x.toInt()}, ${event.y.toInt()})")
        }
    }

    companion object {
        @JvmField
        var instance: GestureTracker? = null
    }
}
