package app.lanvofen

import android.app.Activity
import app.keyboard.InsetsStore
import java.lang.ref.WeakReference

/** Installs a window insets listener on the activity's decor view to follow the keyboard. */
class KeyboardDetector(activity: Activity, val store: InsetsStore) {

    /**
     * Weak so the detector never holds the activity; readers must handle a cleared reference.
     */
    val activityRef = WeakReference(activity)
    private var attached = false

    init {
        KeyboardInsetsListener(this).let { listener ->
            activityRef.get()?.window?.decorView?.apply {
                setOnApplyWindowInsetsListener(listener)
            }
        }
    }

}
