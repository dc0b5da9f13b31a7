/*
 * Shows the record button's popup, anchored to its animated layout, when a gesture detector
 * reports a single tap; every other gesture does nothing.
 */
package app.anim

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton

/**
 * Gesture listener for a [RecordButton]; a single tap is passed on with its animated layout.
 */
internal class RecordGestureListener(private val button: RecordButton) : GestureDetector.OnGestureListener {

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        val constraintLayout = button.animatedLayout
        // The animated layout is cast to View to serve as the popup's anchor.
        button.showPopup(constraintLayout as View, true)
        return true
    }

    /**
     * These true results become the detector's own result for down, scroll and fling events.
     */
    override fun onDown(event: MotionEvent): Boolean = true
    override fun onShowPress(event: MotionEvent) {}
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = true
    override fun onLongPress(event: MotionEvent) {}
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = true
}
