/*
 * Loads the signed-in user's profile through MyAccountViewModel, shows it in editable fields and
 * sends changes back. onCreate sets the binding, wires listeners and observers, then requests the
 * profile if the network is up. Four LiveData streams each drive the shared progress bar and react
 * to their own success. Edits collect in the activity's fields (birth date, birth place, current
 * location, gender) until save builds one UpdateProfileData, and a changed email goes out as its
 * own request. The current location follows a fixed chain: permission, location settings check,
 * last known fix, then geocoding.
 */
package com.telvavia.phone.advice.newProfile.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.TransitionDrawable
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.binding.UserProfileMergedBinding
import app.calrolix.ui.DateSetListener
import app.preferences.AppPreferences
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.dialoginterface.PlatformCompatHelper
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.viewmodel.MyAccountViewModel
import com.telvavia.phone.advice.newProfile.model.ProfileData
import com.telvavia.phone.advice.newProfile.model.UpdateBirthAddressData
import com.telvavia.phone.advice.newProfile.model.UpdateProfileData
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import crashreport.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

/**
 * The signed-in user's profile: name, email, birth date and place, current location, and the
 * swipe-to-subscribe card; manage profile opens [ManageProfileActivity] (settings, deactivate or
 * delete). Opened for a result from My Account: RESULT_OK with [LOGOUT] true asks the caller to log
 * out.
 */
@AndroidEntryPoint
class UserProfileMergedActivity : Hilt_UserProfileMergedActivity() {

    /**
     * Set in onCreate before initView and observer, which both read it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserProfileMergedBinding
    /**
     * Scoped to this activity by the viewModels delegate, so it outlives a rotation, while
     * observer() subscribes again on each new instance.
     */
    private val mMyAccountViewModel by viewModels<MyAccountViewModel>()
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * The birth date as the update request sends it, yyyy-MM-dd; null until known.
     */
    private var mDateOfBirth: String? = null
    /**
     * Set only from the place search result; setProfileData shows the stored birth place as text
     * but leaves this null.
     */
    private var mBirthLocation: UpdateBirthAddressData? = null
    /**
     * Set only by setCurrentLocation after a location fix; the stored address is shown as text
     * only.
     */
    private var mCurrentLocation: UpdateBirthAddressData? = null
    /**
     * Comes from the loaded profile or the gender dialog, and is sent as is on save.
     */
    private var mGender: String? = null
    /** The email address as the profile last read or saved it; a changed one is sent on save. */
    private var mEmail: String? = null
    /**
     * Read from the profile, where a missing value counts as false, and sent back unchanged;
     * nothing on this screen edits it.
     */
    private var isTimeAccurate = false

    // UserProfileMergedCallback implements the callback types raw, so each use names the type.
    @Suppress("UNCHECKED_CAST")
    private val activityResultForPlaceDetails: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            UserProfileMergedCallback(this, 2) as ActivityResultCallback<ActivityResult>
        )
    /**
     * Both launchers are registered while the activity is being constructed, which
     * registerForActivityResult requires before the activity starts.
     */
    @Suppress("UNCHECKED_CAST")
    private val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            UserProfileMergedCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserProfileMergedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        SharedHelpers.logEvent(mFirebaseAnalytics, "User_Profile_Screen")
        initView()
        observer()
        // Offline, only a toast is shown; the fields stay empty and nothing retries the load.
        if (AdviceUtils.isNetworkAvailable) {
            mMyAccountViewModel.getUserProfileDetail(AdviceUtils.getBearerToken(this))
        } else {
            AppUtils.showToast(this, getString(R.string.network_error))
        }
    }

    /**
     * Lint's ClickableViewAccessibility warning is suppressed because the birth date and birth
     * place fields take touch listeners instead of click listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.ivBack.setOnClickListener(UserProfileMergedClickListener(this, 0))
        binding.tvCancel.setOnClickListener(UserProfileMergedClickListener(this, 1))
        binding.tvSave.setOnClickListener(UserProfileMergedClickListener(this, 2))
        binding.tvDateOfBirth.setOnTouchListener(UserProfileMergedTouchListener(this, 0))
        binding.tvBirthPlace.setOnTouchListener(UserProfileMergedTouchListener(this, 1))
        // Starts the chain of permission, settings check, last fix and geocoding; each step moves
        // on only when the one before it succeeds.
        binding.tvCurrentLocation.setOnClickListener { requestCurrentLocation() }
        binding.tvGender.setOnClickListener { chooseGender() }
        // Opened without asking for a result, so nothing here reacts when that screen closes.
        binding.tvManageProfile.setOnClickListener { startActivity(Intent(this, ManageProfileActivity::class.java)) }
        binding.tvLogout.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra(LOGOUT, true))
            finish()
        }
        setUpSubscriptionCard()
    }

    /**
     * The card's lock fades between its two layers as the swipe completes or springs back; the
     * MotionTransitionListener calls back into callSubscriptionApi and endAnimation.
     */
    private fun setUpSubscriptionCard() {
        val card = binding.subscriptionCard
        val lockDrawable = TransitionDrawable(
            arrayOf(
                ContextCompat.getDrawable(this, R.drawable.ic_default_image)!!,
                ContextCompat.getDrawable(this, R.drawable.ic_default_image)!!
            )
        )
        card.imageView.setImageDrawable(lockDrawable)
        card.progressBar.progress = 0
        card.motionLayout.setTransitionListener(MotionTransitionListener(card, lockDrawable, this))
    }

    private fun observer() {
        // All four observers share binding.progressBar, so when save sends the profile and the
        // email together, whichever reply arrives first hides the bar.
        mMyAccountViewModel.mUserProfileDetailsResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    // A reply without data hides the bar and leaves every field as it was.
                    it.data?.data?.let { profile -> setProfileData(profile) }
                }
                is ApiState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    AppUtils.showToast(this, it.message)
                }
                is ApiState.Loading -> binding.progressBar.visibility = View.VISIBLE
            }
        }
        mMyAccountViewModel.mUpdateUserProfileData.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    // My Account reads the saved profile again when the user comes back to it.
                    AdviceUtils.reloadProfileOnResume = true
                    // Only the profile update shows this dialog; the email update reports success
                    // silently.
                    showCongratulationsDialog()
                }
                is ApiState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    AppUtils.showToast(this, it.message)
                }
                is ApiState.Loading -> binding.progressBar.visibility = View.VISIBLE
            }
        }
        mMyAccountViewModel.mEmailUpdateResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    mEmail = it.data?.data?.emailAddress ?: mEmail
                }
                is ApiState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    AppUtils.showToast(this, it.message)
                }
                is ApiState.Loading -> binding.progressBar.visibility = View.VISIBLE
            }
        }
        mMyAccountViewModel.mSubscribeYouniverse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    // Success only logs an event; nothing on screen changes here.
                    SharedHelpers.logEvent(mFirebaseAnalytics, "Profile_Subscribe_Success")
                }
                is ApiState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    AppUtils.showToast(this, it.message)
                }
                is ApiState.Loading -> binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Null sections show as empty text. The date field shows dateStr while mDateOfBirth keeps
     * date.value, so saving without opening the picker sends the stored value back.
     */
    private fun setProfileData(profile: ProfileData) {
        val basic = profile.userBasicProfileData
        binding.etFirstName.setText(basic?.firstName ?: "")
        binding.etLastName.setText(basic?.lastName ?: "")
        binding.etEmail.setText(basic?.emailAddress ?: "")
        mEmail = basic?.emailAddress
        mGender = basic?.gender
        binding.tvGender.text = mGender ?: ""
        isTimeAccurate = basic?.isTimeAccurate == true
        val birth = profile.userBirthDetail
        binding.tvDateOfBirth.text = birth?.date?.dateStr ?: ""
        mDateOfBirth = birth?.date?.value
        binding.tvBirthPlace.text = birth?.addressLine ?: ""
        binding.tvCurrentLocation.text = profile.address?.addressLine ?: ""
    }

    private fun chooseGender() {
        // A gender from the server that is outside these three stays shown until one of them is
        // picked.
        val genders = arrayOf("Male", "Female", "Other")
        AlertDialog.Builder(this)
            .setItems(genders) { _, which ->
                mGender = genders[which]
                binding.tvGender.text = mGender
            }
            .show()
    }

    /**
     * Sends the edited profile; the first name is required. A location left unchanged is sent as
     * null, so the server keeps the stored one.
     */
    private fun saveProfile() {
        // Trimmed first, so a name made only of spaces counts as empty and shows the field error.
        val firstName = binding.etFirstName.text.toString().trim()
        if (firstName.isEmpty()) {
            binding.etFirstName.error = "Please enter your name"
            return
        }
        // Checked after the name, so a missing name is reported even when offline.
        if (!AdviceUtils.isNetworkAvailable) {
            AppUtils.showToast(this, getString(R.string.network_error))
            return
        }
        val data = UpdateProfileData()
        data.firstName = firstName
        data.lastName = binding.etLastName.text.toString().trim()
        data.gender = mGender
        // Null when the profile had no date and the picker was not used.
        data.date = mDateOfBirth
        data.isTimeAccurate = isTimeAccurate
        data.birthlocationDto = mBirthLocation
        data.addresslocationDto = mCurrentLocation
        // The profile update and the email change are separate requests sent back to back; neither
        // waits for the other.
        mMyAccountViewModel.updateUserProfile(data, AdviceUtils.getBearerToken(this))
        val email = binding.etEmail.text.toString().trim()
        if (email.isNotEmpty() && email != mEmail) {
            mMyAccountViewModel.postUpdateEmailId(email, AdviceUtils.getBearerToken(this))
        }
    }

    private fun showCongratulationsDialog() {
        // A dialog shown on a finishing activity can fail to attach its window, so a reply that
        // arrives after the user has left is ignored.
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle("Congratulations!")
            .setMessage("Your profile has been updated.")
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun openDatePicker() {
        // The picker opens on today's date, whatever birth date is already shown.
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            this, DateSetListener(this, 1),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        // A birth date cannot be in the future.
        dialog.datePicker.maxDate = calendar.timeInMillis
        dialog.show()
    }

    private fun requestCurrentLocation() {
        // With permission already granted, the permission request is skipped.
        if (PlatformCompatHelper.checkLocationPermission(this) == PackageManager.PERMISSION_GRANTED) {
            checkLocationSettings()
        } else {
            // Asks for fine and coarse together; forwardPermissionResult goes on if either one is
            // granted.
            locationPermissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun checkLocationSettings() {
        // The request only describes what the settings check tests: high accuracy with a 5000 ms
        // interval. No updates are requested; fetchLastLocation reads the cached fix.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).build())
            .build()
        LocationServices.getSettingsClient(this).checkLocationSettings(request)
            .addOnCompleteListener(UserProfileMergedCallback(this, 0) as OnCompleteListener<LocationSettingsResponse>)
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("MissingPermission")
    private fun fetchLastLocation() {
        val callback = UserProfileMergedCallback(this, 1)
        // The last location can be null when the device holds no recent fix; forwardFetchLocation
        // then shows location_not_found.
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnCompleteListener(callback as OnCompleteListener<Location>)
            .addOnFailureListener(callback)
    }

    /**
     * Turns the fix into the current address; without a geocoder result only the coordinates are
     * kept.
     */
    private fun setCurrentLocation(location: Location) {
        val address = UpdateBirthAddressData()
        address.latitude = location.latitude
        address.longitude = location.longitude
        try {
            @Suppress("DEPRECATION")
            val found = Geocoder(this, Locale.ENGLISH).getFromLocation(location.latitude, location.longitude, 1)
            val first = found?.firstOrNull()
            if (first != null) {
                address.addressLine = first.getAddressLine(0)
                address.cityName = first.locality
                address.locality = first.subLocality
                address.countryId = first.countryCode
                address.postalCode = first.postalCode
                address.stateProvinceName = first.adminArea
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mCurrentLocation = address
        // Example: with no address found at 12.5 and 77.25 the field reads "12.5, 77.25".
        binding.tvCurrentLocation.text = address.addressLine ?: "${location.latitude}, ${location.longitude}"
    }

    fun callSubscriptionApi() {
        // A missing or non-numeric login id is sent as null.
        val userLoginId = AppPreferences.getuserLoginId(this)?.toIntOrNull()
        mMyAccountViewModel.subscribeYouniverse(
            SUBSCRIPTION_PACK_NAME, 4, userLoginId, AdviceUtils.getBearerToken(this)
        )
    }

    /**
     * After a completed swipe the card fades out; EndAnimationListener then drops its image.
     */
    fun endAnimation() {
        val card = binding.subscriptionCard
        val fade = AlphaAnimation(1f, 0f)
        fade.duration = 300
        fade.setAnimationListener(EndAnimationListener(card))
        card.imageView.startAnimation(fade)
        card.imageView.visibility = View.GONE
    }

    companion object {
        /** Result extra: true when the user chose to log out. */
        const val LOGOUT = "LOGOUT"
        /**
         * The plan name that callSubscriptionApi sends as is.
         */
        private const val SUBSCRIPTION_PACK_NAME = "Half Yearly Subscription Pack"

        /**
         * Calls delegate with value unchanged and touches no activity state; dispatchSuccessValue
         * below does the same.
         */
        @JvmStatic
        fun dispatchSuccess(value: Any?, delegate: (Any?) -> Unit) {
            delegate(value)
        }

        @JvmStatic
        fun dispatchSuccessValue(value: Any?, delegate: (Any?) -> Unit) {
            delegate(value)
        }

        /**
         * Only records the error with the crash reporter; the user sees no message.
         */
        @JvmStatic
        fun forwardPlaceDetailError(e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }

        /** DateSetListener kind 1; the month comes zero-based from the picker. */
        @JvmStatic
        fun onDateSelected(activity: UserProfileMergedActivity, datePicker: DatePicker?, year: Int, month: Int, day: Int) {
            // Example: the picker gives 1990, 0, 5, so mDateOfBirth becomes 1990-01-05 and the
            // field shows 05-01-1990.
            activity.mDateOfBirth = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)
            activity.binding.tvDateOfBirth.text = String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year)
        }

        /** The place search result: birth place by the keys NewSearchPlaceActivity sets. */
        @JvmStatic
        fun forwardActivityResultPlaceDetails(activity: UserProfileMergedActivity, result: ActivityResult) {
            val data = result.data
            // A cancelled search, or a result without data, keeps the previous birth place.
            if (result.resultCode != Activity.RESULT_OK || data == null) return
            val place = UpdateBirthAddressData()
            place.addressLine = data.getStringExtra("display_place")
            // The city gets the same display string as the address line.
            place.cityName = data.getStringExtra("display_place")
            // Latitude comes from the latlong extra and longitude from loc; a missing or
            // unparsable value becomes null.
            place.latitude = data.getStringExtra("latlong")?.toDoubleOrNull()
            place.longitude = data.getStringExtra("loc")?.toDoubleOrNull()
            place.placeId = data.getStringExtra("place")
            place.countryId = data.getStringExtra("country_code")
            place.postalCode = data.getStringExtra("postalcode")
            place.locality = data.getStringExtra("locality")
            place.stateProvinceName = data.getStringExtra("state")
            activity.mBirthLocation = place
            activity.binding.tvBirthPlace.text = place.addressLine ?: ""
        }

        /** Location permissions: any grant goes on to the settings check. */
        @JvmStatic
        fun forwardPermissionResult(activity: UserProfileMergedActivity, result: Map<*, *>) {
            // Example: fine denied and coarse granted still goes on; both denied, or an empty map,
            // shows the toast.
            if (result.values.any { it == true }) {
                activity.checkLocationSettings()
            } else {
                Toast.makeText(activity, "Permission Denied!", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun forwardCheckLocationSettings(activity: UserProfileMergedActivity, task: Task<*>) {
            // A failed check, including settings that need changing, only shows a toast; no dialog
            // to change them is opened.
            if (task.isSuccessful && task.result is LocationSettingsResponse) {
                activity.fetchLastLocation()
            } else {
                AppUtils.showToast(activity, activity.getString(R.string.location_not_found))
            }
        }

        @JvmStatic
        fun forwardFetchLocation(activity: UserProfileMergedActivity, task: Task<*>) {
            // A failed task and a null fix both end in the toast.
            val location = if (task.isSuccessful) task.result as? Location else null
            if (location != null) {
                activity.setCurrentLocation(location)
            } else {
                AppUtils.showToast(activity, activity.getString(R.string.location_not_found))
            }
        }

        @JvmStatic
        fun forwardLastLocationError(activity: UserProfileMergedActivity, e: Exception) {
            // The complete listener also sees this failure and shows the toast, so this only
            // records it.
            CrashReporter.getInstance().recordException(e)
        }

        /** The toolbar back arrow. */
        @JvmStatic
        fun forwardBackButtonClick(activity: UserProfileMergedActivity, view: View?) {
            activity.onBackPressed()
        }

        /** Cancel: leaves without saving. */
        @JvmStatic
        fun forwardBackPressedClick(activity: UserProfileMergedActivity, view: View?) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        /** Save: the congratulations dialog follows a successful update. */
        @JvmStatic
        fun forwardShowCongratulationsDialog(activity: UserProfileMergedActivity, view: View?) {
            // saveProfile can return early on a missing name or no network; then no request goes
            // out and no dialog follows.
            activity.saveProfile()
        }

        /** The birth date field opens the picker on release. */
        @JvmStatic
        fun forwardTouch(activity: UserProfileMergedActivity, view: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) activity.openDatePicker()
            // Returns true for every event, so the view's own touch handling never runs and the
            // picker opens only on release.
            return true
        }

        /** The birth place field opens the place search on release. */
        @JvmStatic
        fun forwardSetDataTouchListener(activity: UserProfileMergedActivity, view: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                activity.activityResultForPlaceDetails.launch(Intent(activity, NewSearchPlaceActivity::class.java))
            }
            return true
        }
    }
}
