/*
 * On dialog dismissal, type 0 reports a denial with empty strings, and any other type restarts the
 * location permission check.
 */
package app.onboarding.screens

import android.content.DialogInterface

class PermissionDialogDismissListener(private val fragment: BaseViewBindingFragment<*>,private val type:Int) : DialogInterface.OnDismissListener{
    override fun onDismiss(p0: DialogInterface?) {
        when (type) {
            0 -> fragment.permissionDenied("", "")
            else -> fragment.checkLocationPermission()
        }
    }

}
