package com.telvavia.phone.advice.baseclass

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.telvavia.phone.advice.R

/**
 * A fragment that asks for the location: permission first, then the device location setting,
 * then one fix from the fused location client, after which tracking stops. A denied permission
 * shows alertDialog, whose buttons open the app settings or close it; its dismissal asks again.
 * Subclasses get the fix through onLocationFound.
 */
abstract class BaseLocationFragment : Fragment() {

    lateinit var alertDialog: AlertDialog
    var mFusedLocationClient: FusedLocationProviderClient? = null
    var isTrackingLocation: Boolean = false
        private set

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            // Tracking stops after the first fix.
            stopLocationTracking()
            onLocationFound(location)
        }
    }

    // ActivityResultListener takes any result: kind 0 the permission map, kind 1 an ActivityResult.
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultListener(this, 0) as ActivityResultCallback<Map<String, Boolean>>
        )
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ActivityResultListener(this, 1) as ActivityResultCallback<ActivityResult>
        )
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onDestroy() {
        stopLocationTracking()
        dismissLocationDialog()
        super.onDestroy()
    }

    /** Called with the first location found after startLocationTracking. */
    protected abstract fun onLocationFound(location: android.location.Location)

    fun hasLocationPermission(): Boolean {
        val context = context ?: return false
        return LOCATION_PERMISSIONS.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** With the permission the location setting is checked; without it the permission is asked. */
    fun checkLocationPermission() {
        if (hasLocationPermission()) {
            checkLocationSettings()
        } else {
            permissionLauncher?.launch(LOCATION_PERMISSIONS)
        }
    }

    /** Either location permission granted is enough (approximate or precise). */
    fun onPermissionResult(result: Map<String, Boolean>) {
        if (result.values.any { it }) {
            checkLocationSettings()
        } else {
            permissionDenied(
                getString(R.string.location_permission_title),
                getString(R.string.location_permission_message)
            )
        }
    }

    /**
     * Shows alertDialog: its positive button opens the app settings, its negative button closes
     * it, and closing it any other way runs the permission check again.
     */
    open fun permissionDenied(title: String, message: String) {
        if (!isAdded) return
        dismissLocationDialog()
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(title.ifEmpty { getString(R.string.location_permission_title) })
            .setMessage(message.ifEmpty { getString(R.string.location_permission_message) })
            .setPositiveButton(R.string.location_open_settings, null)
            .setNegativeButton(R.string.location_not_now, null)
            .create()
        alertDialog = dialog
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClickActionListener(this, 3))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(ClickActionListener(this, 2))
        dialog.setOnCancelListener { checkLocationPermission() }
    }

    fun dismissLocationDialog() {
        if (::alertDialog.isInitialized && alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    fun openAppSettings() {
        val activity = activity ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        startActivity(intent)
        dismissLocationDialog()
    }

    /** A setting the user can switch on is offered through its resolution dialog. */
    fun launchResolution(e: Exception) {
        if (e is ResolvableApiException) {
            settingsLauncher?.launch(IntentSenderRequest.Builder(e.resolution).build())
        }
    }

    private fun checkLocationSettings() {
        val activity = activity ?: return
        val request = LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest()).build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener { startLocationTracking() }
            .addOnFailureListener(ActivityResultListener(this, 1))
    }

    fun startLocationTracking() {
        if (!hasLocationPermission()) return
        val client = mFusedLocationClient ?: return
        try {
            client.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper())
            isTrackingLocation = true
        } catch (e: SecurityException) {
            isTrackingLocation = false
        }
    }

    fun stopLocationTracking() {
        if (isTrackingLocation) {
            mFusedLocationClient?.removeLocationUpdates(locationCallback)
            isTrackingLocation = false
        }
    }

    companion object {
        @JvmField
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // High accuracy every 5 seconds, at most every 2 seconds.
        @JvmStatic
        fun createLocationRequest(): LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
                .setMinUpdateIntervalMillis(2000L)
                .build()
    }
}
