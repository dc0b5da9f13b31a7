/*
 * Base for onboarding screens built on view binding. It creates the binding through n() in
 * onCreateView, drops it in onDestroyView, and calls the hooks r, q and o, in that order, from
 * onViewCreated. It also logs screen events to Firebase Analytics and runs the location permission
 * request, reporting the outcome through permissionGranted or permissionDenied. It also shows a
 * custom snackbar. The lateinit dialogs are dismissed by the permission dialog listeners, so they
 * must be assigned before those listeners fire.
 */
package app.onboarding.screens

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import crash.CrashReporter
import layouts.CustomSnackbarBinding

abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    val binding get() = _binding!!
    /**
     * Set in onCreate only when an activity is attached; logScreenEvent checks isInitialized, so
     * an unset value silently skips logging.
     */
    lateinit var analytics: FirebaseAnalytics
    var pendingRequest = false
    var permissionRequested = false
    /**
     * Both dialogs are lateinit, so dismissing one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alertDialog: AlertDialog
    lateinit var alertLocationDialog: AlertDialog
    /**
     * Despite its name, it is launched by checkLocationPermission for the fine and coarse location
     * pair.
     */
    lateinit var requestNotificationPermission: ActivityResultLauncher<Array<String>>
    /**
     * Recorded on every checkLocationPermission call, before the request is launched.
     */
    var fineLocationRationale = false
    var coarseLocationRationale = false

    abstract fun permissionGranted(permission: String)
    abstract fun permissionDenied(permission: String, message: String)


    /**
     * n supplies the inflated binding; o, q and r are the view hooks that onViewCreated runs.
     */
    abstract fun n(): VB
    abstract fun o(view: View)
    abstract fun q()
    abstract fun r()

    // ------------------- Analytics -------------------
    fun logScreenEvent(eventName: String) {
        val bundle = Bundle()
        try {
            if (::analytics.isInitialized) {
                // Any exception from the analytics call goes to CrashReporter instead of escaping,
                // so a logging failure cannot crash the screen.
                analytics.a(bundle, eventName)
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().logException(e)
        }
    }

    // The screen event of a given fragment, as its click and dismiss handlers log it.
    companion object {
        /**
         * Lets Java callers reach logScreenEvent as a static method.
         */
        @JvmStatic
        fun logScreenEvent(fragment: BaseViewBindingFragment<*>, eventName: String) = fragment.logScreenEvent(eventName)
    }


    // ------------------- Lifecycle -------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { analytics = FirebaseAnalytics.getInstance(it) }
        // Must be registered before the fragment is created. The callback reports the result of a
        // location request to permissionGranted or permissionDenied; other requests (the
        // notification one) are not reported here.
        requestNotificationPermission = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (!result.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)) return@registerForActivityResult
            // Both entries must be true. For example, fine granted and coarse refused gives a
            // denial.
            if (result.values.all { it }) {
                permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                permissionDenied(Manifest.permission.ACCESS_FINE_LOCATION, "Location permission denied")
            }
        }
    }
    /**
     * Final, so subclasses shape their layout only through n().
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = n()
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them while it sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers first, then listeners, then o, so data that o triggers is already being
        // watched.
        r()
        q()
        o(view)
    }

    // ------------------- Location -------------------
    fun checkLocationPermission() {

        fineLocationRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        coarseLocationRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
        val permissionsToRequest = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Requests both permissions if either is missing. When both are held, it reports a grant
        // right away without the launcher.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestNotificationPermission.launch(permissionsToRequest)
        } else {
            permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }




    fun showSnackbar(view: View, message: String) {
        val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        val snackBarBinding = CustomSnackbarBinding.inflate(layoutInflater)
        // A transparent background and zero padding let the custom card replace the default
        // snackbar look.
        snackBar.view.setBackgroundColor(
            Color.TRANSPARENT
        )
        val snackBarLayout = snackBar.view as SnackbarLayout
        snackBarLayout.setPadding(0, 0, 0, 0)
        // Type 1 makes the close button dismiss the snackbar directly.
        snackBarBinding.closeButton.setOnClickListener(SnackbarClickListener(snackBar,1))
        snackBarBinding.messageText.text = message
        // Index 0 puts the card before the snackbar's own children.
        snackBarLayout.addView(snackBarBinding.cardView, 0)
        snackBar.show()
    }
}
