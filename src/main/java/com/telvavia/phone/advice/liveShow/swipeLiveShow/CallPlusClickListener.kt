/*
 * Handles taps on the call-plus icon. When offline it shows a no-internet toast, and when logged
 * out it opens the login dialog. When logged in, it makes iconSecond unclickable and posts
 * LiveDetailActionsRunnable with 13 to the main looper after 500 ms. It then either asks the
 * fragment's view model for call options or, if microphone or camera access is missing, launches
 * the fragment's permission launcher. Analytics events record which branch ran.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import app.preferences.AppPreferences

/**
 * Click listener for call/plus button
 */
class CallPlusClickListener(
    private val fragment: LiveDetailFragment
) : OnSingleClickListener() {
    
    companion object {
        /**
         * Sets only iconSecond back to clickable. The safe calls make it a no-op when the binding
         * or its detail screen binding is null.
         */
        fun enableOptionsButton(fragment: LiveDetailFragment) {
            fragment.binding?.detailScreenBinding?.apply {
                iconSecond?.isClickable = true
            }
        }
    }
    
    override fun onSingleClick(v: View) {
        // A detached fragment returns before any logging, since every later step needs an Activity
        // context.
        val activity = fragment.activity ?: return
        fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "agora_call_plus_clicked") }
            if (fragment.isNetworkConnected) {
                val realToken = AppPreferences.getRealToken(activity)
                // A null token, or a null or empty user id, counts as logged out.
                if (realToken == null || fragment.loginDetails.userId.isNullOrEmpty()) {
                    fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "agora_call_plus_clicked_login") }
                    fragment.openLoginDialog()
                }else{

                    // Disable the button to prevent multiple clicks
                    fragment.binding?.detailScreenBinding?.iconSecond?.isClickable = false

                    // Re-enable the button after a short delay
                    Handler(Looper.getMainLooper()).postDelayed(
                        LiveDetailActionsRunnable(fragment, 13),
                        500  // 500ms = 0.5 second

                    )



                    // Both RECORD_AUDIO and CAMERA must be granted; if either one is missing, the
                    // else branch requests the pair together.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ) {
                        fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "agora_call_plus_clicked_api_call") }

                        // Call options are fetched only while tvCallOptions is VISIBLE. The user
                        // id is converted with toInt, so it must hold a decimal integer or
                        // NumberFormatException is thrown.
                        if (fragment.binding?.detailScreenBinding?.tvCallOptions?.visibility == View.VISIBLE && fragment.loginDetails != null) {
                            fragment.mLiveShowViewModel.getAllCallOptions(fragment.loginDetails.userId.toInt(), fragment.loginDetails.astroId, fragment.loginDetails.streamId, fragment.mLiveShowViewModel.getCountry(fragment.loginDetails))
                        }
                    } else {
                        fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "agora_call_plus_clicked_permission") }
                        // Request camera and audio permissions
                        val permissions = arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        )
                        fragment.requestCameraAndAudioPermissionLauncher.launch(permissions)
                    }

                }

            } else {
                Toast.makeText(
                    activity,
                    fragment.resources.getString(R.string.string_mobile_no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }


    }
}
