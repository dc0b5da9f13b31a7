/*
 * Handles taps on the join-queue icon. When offline it shows a no-internet toast, and without a
 * stored real token and user id it opens the login dialog. When logged in it makes iconSeventh
 * unclickable and posts LiveDetailActionsRunnable with 12 to the main looper after 500 ms. It then
 * requests the queue list through the fragment's view model, passing a bearer token, stream id,
 * numeric user id and astro id, and logs an analytics event.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.utils.AdviceUtils
import app.preferences.AppPreferences

/**
 * Click listener for joining queue list
 */
class JoinQueueClickListener(
    private val fragment: LiveDetailFragment
) : OnSingleClickListener() {
    
    companion object {
        /**
         * Restores clickability of iconSeventh only; a null binding makes it a no-op.
         */
        fun enableCallButton(fragment: LiveDetailFragment) {
            fragment.binding?.detailScreenBinding?.apply {
                iconSeventh?.isClickable = true
            }
        }
    }
    
    override fun onSingleClick(v: View) {
        val activity = fragment.activity ?: return

        if (fragment.isNetworkConnected) {
            val realToken = AppPreferences.getRealToken(activity)
            // Analytics here is logged only after the login check passes, unlike the call-plus
            // listener, which logs on every tap.
            if (realToken != null && !fragment.loginDetails.userId.isNullOrEmpty()) {

                // Disable the button to prevent multiple clicks
                fragment.binding?.detailScreenBinding?.iconSeventh?.isClickable = false

                // Re-enable the button after a short delay
                Handler(Looper.getMainLooper()).postDelayed(
                    LiveDetailActionsRunnable(fragment, 12),
                    500  // 500ms = 0.5 second

                )


                if (AppPreferences.getRealToken(activity) != null && !fragment.loginDetails.userId.isNullOrEmpty()) {
                    // The user id goes through toInt, so it must hold a decimal integer or
                    // NumberFormatException is thrown.
                    fragment.mLiveShowViewModel.getQueueList(
                        AdviceUtils.getBearerToken(activity),
                        fragment.loginDetails.streamId,
                        fragment.loginDetails.userId.toInt(),
                        fragment.loginDetails.astroId
                    )
                }
                fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "agora_join_queue_list_click") }

            } else {
                fragment.openLoginDialog()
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
