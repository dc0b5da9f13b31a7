package permission

import android.view.View

/**
 * The buttons of the fragment's explanation dialogs. Location dialog: kind 0 (primary) opens the
 * app settings, kind 1 (secondary) reports the denial. Notification dialog: kind 2 opens the app
 * settings, kind 3 goes on to location. Each closes its dialog first.
 */
class DialogClickListener(private val fragment: LocationPermissionFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.alertLocationDialog?.dismiss()
                fragment.openAppSettings()
            }
            1 -> {
                fragment.alertLocationDialog?.dismiss()
                fragment.permissionDenied("android.permission.ACCESS_COARSE_LOCATION", "")
            }
            2 -> {
                fragment.alertDialog?.dismiss()
                fragment.openAppSettings()
            }
            else -> {
                fragment.alertDialog?.dismiss()
                fragment.checkLocationPermission()
            }
        }
    }
}
