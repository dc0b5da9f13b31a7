package app.keyboard

import android.view.View
import app.lanvofen.KeyboardDetector
import java.lang.ref.WeakReference

/**
 * What the keyboard detection keeps between insets changes: the detector following the current
 * activity, its insets listener, and when the keyboard was last seen opening (microseconds on the
 * monotonic clock, 0 when not seen).
 */
class InsetsStore {
    @Volatile
    var detectorRef: WeakReference<KeyboardDetector>? = null

    @Volatile
    var insetsListener: View.OnApplyWindowInsetsListener? = null

    @Volatile
    var insetsTimestamp: Long = 0L
}
