package app.insets

import android.os.Build
import android.view.WindowInsets
import app.lanvofen.KeyboardDetector

/**
 * One insets change, run on the keyboard executor: when the keyboard (IME) shows, its time
 * ([timeStamp], microseconds) goes into the detector's store. Below API 30 the IME's visibility
 * can't be told, and nothing is recorded.
 */
class InsetsEvent(
    private val insets: WindowInsets,
    private val detector: KeyboardDetector,
    private val timeStamp: Long
) : Runnable {
    override fun run() {
        if (Build.VERSION.SDK_INT >= 30 && insets.isVisible(WindowInsets.Type.ime())) {
            detector.store.insetsTimestamp = timeStamp
        }
    }
}
