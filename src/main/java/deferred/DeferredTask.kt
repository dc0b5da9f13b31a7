package deferred

import android.widget.FrameLayout
import recordingfab.FabController

/**
 * A step posted to run later; kind names it. Kind 29 places the record button's hint bubble
 * (measured by then) to the left of the button, at its height, with the given params.
 */
class DeferredTask(private val kind: Int, private val target: Any?, private val params: Any?) : Runnable {
    override fun run() {
        if (kind == 29) {
            val controller = target as FabController
            val bubble = controller.bubbleView ?: return
            val buttonParams = controller.buttonParams ?: return
            val layoutParams = params as FrameLayout.LayoutParams
            layoutParams.leftMargin = maxOf(0, buttonParams.leftMargin - bubble.width)
            layoutParams.topMargin = buttonParams.topMargin
            bubble.layoutParams = layoutParams
        }
    }
}
