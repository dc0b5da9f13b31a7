package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Long-press detection on one view (GestureHandler id 0): a long press on targetView goes to
 * longClickListener, when one is set.
 */
class AstroProfileActionListener(@JvmField val targetView: View) : View.OnTouchListener {
    @JvmField
    var longClickListener: View.OnLongClickListener? = null

    private val detector = GestureDetector(targetView.context, GestureHandler(this, 0))

    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
