package permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for the notification permission (Android 13 and later) and then for location, explaining
 * each once in its own dialog; the host hears the outcome through [listener]. The request results
 * come back through the launcher the host registers for this fragment ([permissionLauncher]).
 */
open class LocationPermissionFragment : Fragment() {

    /** Told which location access was granted, or that it was denied. */
    interface Listener {
        fun onLocationPermissionGranted(permission: String)
        fun onLocationPermissionDenied(permission: String, message: String)
    }

    var listener: Listener? = null
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    var alertDialog: AlertDialog? = null
    var alertLocationDialog: AlertDialog? = null
    var wasNotificationRationaleShown = false
    var wasLocationRationaleShown = false
    var wasCoarseRationaleShown = false
    var fineLocationRationale = false

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for notifications first where the system needs it, else goes on to location. */
    fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= 33 && !isGranted("android.permission.POST_NOTIFICATIONS")) {
            permissionLauncher?.launch(arrayOf("android.permission.POST_NOTIFICATIONS"))
        } else {
            checkLocationPermission()
        }
    }

    /** Reports location access already held, else asks for fine and coarse location. */
    fun checkLocationPermission() {
        when {
            isGranted("android.permission.ACCESS_FINE_LOCATION") ->
                permissionGranted("android.permission.ACCESS_FINE_LOCATION")
            isGranted("android.permission.ACCESS_COARSE_LOCATION") ->
                permissionGranted("android.permission.ACCESS_COARSE_LOCATION")
            else -> permissionLauncher?.launch(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            )
        }
    }

    fun permissionGranted(permission: String) {
        listener?.onLocationPermissionGranted(permission)
    }

    fun permissionDenied(permission: String, message: String) {
        listener?.onLocationPermissionDenied(permission, message)
    }

    /** Opens this app's page of the system settings, where a denied permission can be granted. */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", requireContext().packageName, null))
        startActivity(intent)
    }
}
