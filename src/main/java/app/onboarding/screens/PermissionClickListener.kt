/*
 * Handles the notification screen's two buttons, chosen by actionType. Value 0 asks for
 * notification permission on Android 13 (TIRAMISU) and later before continuing to the location
 * check; any other value logs a later event and opens the welcome screen.
 */
package app.onboarding.screens

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat

class PermissionClickListener(
    private val owner: NotificationFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permission = android.Manifest.permission.POST_NOTIFICATIONS
                    // Recorded before the request is launched, while
                    // shouldShowRequestPermissionRationale still reflects earlier denials.
                    owner.pendingRequest = owner.shouldShowRequestPermissionRationale(permission)
                    val permissions = arrayOf(permission)
                    if (ContextCompat.checkSelfPermission(owner.requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                        // An already granted notification permission skips the system dialog and
                        // continues straight to location.
                        owner.checkLocationPermission()
                    } else {
                        owner.requestNotificationPermission.launch(permissions)
                    }
                } else {
                    // Before API 33 notifications need no runtime permission, so location is
                    // checked directly.
                    owner.checkLocationPermission()
                }
            }
            else -> {
                owner.logScreenEvent(String.format("%s_%s", "NotificationScreen", "MAY_BE_LATER_CLICK"))
                owner.navigateToWelcome()
            }
        }
    }
}
