/*
 * Handles the buttons of the location and notification permission dialogs on any
 * BaseViewBindingFragment. Even types only dismiss a dialog: 0 closes the location dialog and 2
 * closes the general one. Type 1 opens this app's details page in system settings, and any other
 * type opens its notification settings. Each of these then dismisses the matching dialog.
 */
package app.onboarding.screens

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

class PermissionDialogClickListener(private val fragment: BaseViewBindingFragment<*>, private val type:Int) :View.OnClickListener{
    override fun onClick(view: View?) {
        when (type) {
            0 -> fragment.alertLocationDialog.dismiss()
            1 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Builds a package URI for this app's package name, which tells the details screen
                // which app to show.
                val uri: Uri =
                    Uri.fromParts("package", fragment.requireContext().packageName, null)
                intent.data = uri
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The settings screen keeps no history and stays out of recents, so leaving it
                // returns straight to the app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                fragment.startActivity(intent)
                fragment.alertLocationDialog.dismiss()
            }
            2 -> fragment.alertDialog.dismiss()
            else -> {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // This extra key is the value of Settings.EXTRA_APP_PACKAGE and selects which
                // app's notification settings open.
                intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireActivity().packageName)
                fragment.startActivity(intent)
                fragment.alertDialog.dismiss()
            }
        }
    }

}
