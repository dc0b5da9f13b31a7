package ui.helpers

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Accessibility steps of the bug-report SDK's dialogs.
 */
object SnackBarDismissTask {
    /** Marks the view as a heading, so screen readers announce it and can jump to it. */
    @JvmStatic
    fun markAsHeading(view: View) {
        ViewCompat.setAccessibilityHeading(view, true)
    }
}
