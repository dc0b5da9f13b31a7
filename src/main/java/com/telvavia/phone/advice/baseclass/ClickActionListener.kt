/*
 * A single click listener for BaseLocationFragment's dialogs; kind picks the action: dismiss the
 * alert, open notification settings, dismiss the location dialog, or open app settings.
 */
package com.telvavia.phone.advice.baseclass

import android.content.Intent
import android.provider.Settings
import android.view.View

class ClickActionListener internal constructor(
    private val owner: BaseLocationFragment,
    private val kind: Int = 0,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> owner.alertDialog.dismiss()
            // Opens this app's notification settings page in a new task, then closes the alert
            // dialog.
            1 -> { val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS); intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); intent.putExtra(Settings.EXTRA_APP_PACKAGE, owner.requireActivity().packageName); owner.startActivity(intent); owner.alertDialog.dismiss() }
            2 -> owner.dismissLocationDialog()
            else -> owner.openAppSettings()
        }
    }
}
