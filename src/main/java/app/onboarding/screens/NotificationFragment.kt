/*
 * Runs the notification and location permission screen, mostly through helper objects that take
 * this fragment and an integer choosing their behaviour. PermissionClickListener handles the two
 * buttons, and ObserverLambda handles the settings-check success and three view model streams.
 * LocationResultListener handles settings failures and the dialog result, and
 * LocationResultCallback kind 1 handles location fixes. A location grant leads to a settings
 * check, then fused updates; denial, the later button, any saveStatus or errorMessage emission and
 * unresolvable settings all end in navigateToWelcome. The activity's intent supplies the live
 * stream flag and id, which are carried on to the welcome screen.
 */
package app.onboarding.screens

import com.google.android.gms.location.LocationServices
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import app.binding.LocationScreenBinding
import app.dispatch3.TaskRunnable
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity
import com.telvavia.phone.advice.userOnboarding.WelcomeActivity
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import java.util.concurrent.TimeUnit

class NotificationFragment : HiltViewBindingFragmentQ<LocationScreenBinding>() {
    /**
     * Null until onCreate finds an attached activity; all later calls use ?. and do nothing
     * without it.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null
    val viewModel: UserOnboardingViewModel by activityViewModels()
    /**
     * Kind 1 selects this fragment's branch in LocationResultCallback; onDestroy removes updates
     * with this same instance.
     */
    val locationCallback = LocationResultCallback(this, 1)
    /**
     * -1 and false remain when the activity is absent or lacks the extras; both are forwarded
     * unchanged to WelcomeActivity.
     */
    private var liveStreamId: Int = -1
    private var isLiveStream: Boolean = false
    override fun createBinding() = LocationScreenBinding.inflate(layoutInflater)
    /**
     * Registered in a property initializer, so during construction, well before STARTED as the
     * result API requires; LocationResultListener launches it for resolvable settings failures.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), LocationResultListener(this@NotificationFragment))
    override fun initData() {

    }

    override fun setupViews(view: View) {
        // view.post defers TaskRunnable to a later main-thread pass, after this method has
        // returned.
        view.post(TaskRunnable(13, this, view))
        with(binding!!) {
            // Action 0 requests notification permission and then location; action 1 logs a later
            // click and leaves.
            btnAccess.setOnClickListener(PermissionClickListener(this@NotificationFragment, 0))
            btnLater.setOnClickListener(PermissionClickListener(this@NotificationFragment, 1))
        }
        // Cases 1 and 2 log and leave for the welcome screen on any emitted value; case 3 swaps
        // the progress bar and the buttons.
        viewModel.saveStatus.observe(this, ObserverLambda(this, 1))
        viewModel.errorMessage.observe(this, ObserverLambda(this, 2))
        viewModel.loading.observe(this, ObserverLambda(this, 3))
    }

    override fun initListeners() {

    }

    override fun permissionGranted(permission: String) {
        val builder =
            LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest())
        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = settingsClient.checkLocationSettings(builder.build())
        // Case 0 ignores the settings response and only starts tracking.
        task.addOnSuccessListener { ObserverLambda(this, 0).invoke(it) }

        task.addOnFailureListener(LocationResultListener(this))
    }

    override fun permissionDenied(permission: String, message: String) {
        // A denied location permission skips tracking entirely and goes straight to the welcome
        // screen.
        navigateToWelcome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = activity
        if (root != null){
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(root)
            // Both values are read from the host activity's launch intent so they survive into the
            // new task built by navigateToWelcome.
            isLiveStream = root.intent.getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false)
            liveStreamId = root.intent.getIntExtra("liveStreamId", -1)
        }
        logScreenEvent("NotificationScreen")
    }

    override fun onDestroy() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    /**
     * If fusedLocationClient is null, the store is still started but no updates are requested.
     */
    fun startLocationTracking() {
        viewModel.startLocationDataStore()
        fusedLocationClient?.requestLocationUpdates(
            createLocationRequest(),
            locationCallback,
            Looper.getMainLooper()
        )
    }

    companion object {
        // Priority 100 request every 5 seconds, at most every 2 seconds.
        @JvmStatic
        fun createLocationRequest(): LocationRequest {
            val unit = TimeUnit.SECONDS
            val intervalMillis = unit.toMillis(5L)
            Preconditions.checkArgument(intervalMillis >= 0L, "intervalMillis must be greater than or equal to 0")
            val minUpdateIntervalMillis = unit.toMillis(2L)
            Preconditions.checkArgument(
                minUpdateIntervalMillis == -1L || minUpdateIntervalMillis >= 0L,
                "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL"
            )
            return LocationRequest.Builder(100, intervalMillis)
                .setMinUpdateIntervalMillis(if (minUpdateIntervalMillis == -1L) intervalMillis else Math.min(minUpdateIntervalMillis, intervalMillis))
                .build()
        }
    }

    fun navigateToWelcome() {
        // finishAffinity finishes this activity and those below it in the task; the fragment stays
        // attached until destruction, so requireActivity below still works.
        ActivityCompat.finishAffinity(requireActivity())
        val intent = Intent(requireActivity(), WelcomeActivity::class.java).apply {
            // With both flags the welcome activity starts as the root of a fresh task, clearing
            // any existing task it would join.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // The view model's selectedCity is passed under the "name" key, and may be null.
        intent.putExtra("name", viewModel.selectedCity)
        intent.putExtra("liveStreamId", liveStreamId)
        intent.putExtra(LiveStreamingActivity.LIVE_STREAM_TAG, isLiveStream)
        requireActivity().startActivity(intent)
    }
}
