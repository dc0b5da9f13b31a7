/*
 * Forwards window insets changes off the UI thread. Each change is wrapped with its detector and a
 * monotonic microsecond time and run on the "KeyboardListener" executor.
 */
package app.lanvofen

import android.view.View
import android.view.WindowInsets
import app.insets.InsetsEvent
import app.threads.ExecutorHandle as ThreadManager

/** Hands every insets change, stamped in microseconds, to the "KeyboardListener" executor. */
class KeyboardInsetsListener(private val detector: KeyboardDetector) : View.OnApplyWindowInsetsListener {

    /**
     * Uses nanoTime divided by 1000, so the value is in microseconds since an arbitrary origin,
     * not wall-clock time.
     */
    private val timeStamp: Long
        get() = System.nanoTime() / 1000

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        ThreadManager.execute("KeyboardListener", InsetsEvent(insets, detector, timeStamp))
        // Returns the insets unchanged, so the view's normal handling is not consumed.
        return insets
    }

}
