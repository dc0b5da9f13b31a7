package app.dialogs

import android.app.Dialog

/** Dismisses a dialog that is showing; a missing dialog, or one whose window is gone, is left alone. */
object DialogUtils {
    @JvmStatic
    fun dismiss(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing) return
        try {
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            // its window was already detached
        }
    }
}
