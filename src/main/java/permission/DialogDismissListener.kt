package permission

import android.content.DialogInterface

/**
 * Remembers that an explanation was shown once its dialog closes, so it is not shown again:
 * kind 0 the location dialog, kind 1 the notification dialog.
 */
class DialogDismissListener(private val fragment: LocationPermissionFragment, private val kind: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (kind == 0) {
            fragment.wasLocationRationaleShown = true
        } else {
            fragment.wasNotificationRationaleShown = true
        }
    }
}
