/*
 * Runs a location screen whose button calls the inherited checkLocationPermission, with
 * permissionGranted and permissionDenied overriding the base fragment's outcomes. On grant, the
 * device location settings are checked against the same request the tracker uses. Success starts
 * fused updates on the main looper; failure goes to LocationSettingsResultHandler, which also
 * receives settingsLauncher's intent-sender result. The fused client is made in onCreate, and its
 * updates are removed in onDestroy with the same callback object. exitFlow posts the onboarding
 * status and pops this screen off the back stack.
 */
package app.onboarding.screens

import com.google.android.gms.location.LocationServices
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.binding.LocationPromptBinding
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import java.util.concurrent.TimeUnit

/**
 * The location screen the consultation buttons open first: its button asks for the location
 * permission; once held, the location setting is checked and the first fix the fused provider gives
 * is sent (LocationResultCallback kind 0), which records IS_LOCATION_SENT and pops the screen.
 */
class LocationFragment : HiltViewBindingFragmentP<LocationPromptBinding>(){
    /**
     * Null until onCreate finds an attached activity; every use goes through ?., so without it no
     * updates are requested or removed.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Set in onViewCreated, with LocationSettingsResultHandler handling the result of the launched
     * intent sender.
     */
    var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    val viewModel: UserOnboardingViewModel by activityViewModels()
    /**
     * One instance is kept in a field because removeLocationUpdates only stops updates for the
     * exact object passed to requestLocationUpdates.
     */
    val locationCallback = LocationResultCallback(this, 0)
    override fun createBinding(): LocationPromptBinding =
        LocationPromptBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun setupViews(view: View) {
        with(binding!!) {
            btnAccess.setOnClickListener {
                checkLocationPermission()
            }
        }
        viewModel.loading.observe(this) { }
    }

    override fun initListeners() {

    }

    /**
     * The permission argument is not read; the settings check uses the same request that
     * startLocationTracking later registers.
     */
    override fun permissionGranted(permission: String) {
        val builder =
            LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest())
        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = settingsClient.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            startLocationTracking()
        }

        // The handler gets this fragment, so it can reach settingsLauncher and
        // startLocationTracking for the resolution path.
        task.addOnFailureListener(LocationSettingsResultHandler(this))
    }

    override fun permissionDenied(permission: String, message: String) {

    }

    fun startLocationTracking() {
        // The view model's store is started even if fusedLocationClient is null, in which case no
        // fix ever arrives.
        viewModel.startLocationDataStore()
        // Passing the main looper makes every LocationResultCallback call run on the UI thread.
        fusedLocationClient?.requestLocationUpdates(
            createLocationRequest(),
            locationCallback,
            Looper.getMainLooper()
        )
    }

    companion object {
        const val REQUEST_CODE_NONE: Int = 0

        // Priority 100 request every 5 seconds, at most every 2 seconds.
        @JvmStatic
        fun createLocationRequest(): LocationRequest {
            val unit = TimeUnit.SECONDS
            val intervalMillis = unit.toMillis(5L)
            // 5 s converts to 5000 ms, so this check always passes here; it would throw
            // IllegalArgumentException only for a negative interval.
            Preconditions.checkArgument(intervalMillis >= 0L, "intervalMillis must be greater than or equal to 0")
            val minUpdateIntervalMillis = unit.toMillis(2L)
            Preconditions.checkArgument(
                minUpdateIntervalMillis == -1L || minUpdateIntervalMillis >= 0L,
                "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL"
            )
            // The minimum interval is min(2000, 5000) = 2000, because 2000 is not -1; a minimum
            // above the interval would be clamped down to 5000.
            return LocationRequest.Builder(100, intervalMillis)
                .setMinUpdateIntervalMillis(if (minUpdateIntervalMillis == -1L) intervalMillis else Math.min(minUpdateIntervalMillis, intervalMillis))
                .build()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = activity
        if (root != null) {
            // The client is bound to the host activity, so it is created once per fragment
            // creation, not per view.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(root)
        }
        logScreenEvent("LocationScreen")
    }

    override fun onDestroy() {
        // The same callback object as in startLocationTracking must be passed, or the fused
        // provider keeps delivering fixes to a destroyed fragment.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity result API requires registration before the fragment reaches STARTED, which
        // onViewCreated satisfies.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            LocationSettingsResultHandler(this)
        )
    }

    fun exitFlow() {
        // Any exception is caught and dropped; if postOnboardingStatus throws, the back stack is
        // not popped and the screen stays.
        try {
            viewModel.postOnboardingStatus()
            // If the fragment is detached, activity is null and nothing is popped.
            activity?.supportFragmentManager?.popBackStack()
        } catch (e: Exception) {
        }
    }

}
