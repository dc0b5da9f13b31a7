/*
 * Click handler for the place search screen, with the action chosen by mode. Mode 0 opens the
 * country code dialog, 1 starts the current-location lookup after a permission check, and any
 * other mode clears the search field.
 */
package app.ui.callbacks

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity

class SearchPlaceClickListener(
    val activity: NewSearchPlaceActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                NewSearchPlaceActivity.NO_ERROR_CODE
                // A new dialog is built only when no dialog is already showing.
                if (activity.dialogListener?.isShowing != true) {
                    // The dialog is stored on the activity so the next click can see that it is
                    // showing.
                    activity.dialogListener = CountryCodeDialog(activity, activity)
                    activity.dialogListener!!.show()
                }
            }
            1 -> {
                NewSearchPlaceActivity.NO_ERROR_CODE
                // A null-pointer failure while logging is reported to Instabug and does not stop
                // the location flow.
                try {
                    val params = Bundle()
                    activity.mFirebaseAnalytics.logEvent("PanchangCurrentLocation_click", params)
                } catch (e: NullPointerException) {
                    InstabugReporter.logException(e)
                }
                // Runtime permissions start at API 23; below it they are granted at install, so
                // the settings check runs directly. From 23, both coarse and fine location must
                // already be granted. Otherwise both are requested, and the answer arrives at the
                // activity under locationPermissionRequestCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.checkLocationSettings()
                    } else {
                        activity.requestPermissions(
                            arrayOf(
                                "android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION"
                            ),
                            activity.locationPermissionRequestCode
                        )
                    }
                } else {
                    activity.checkLocationSettings()
                }
            }
            else -> {
                NewSearchPlaceActivity.NO_ERROR_CODE
                (activity.binding.inputField as TextView).setText("")
            }
        }
    }
}
