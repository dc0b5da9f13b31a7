/*
 * Function object invoked with a list of queue entries. When offline it shows a no-internet toast
 * using the RecyclerView's resources, and without a stored real token and user id it opens the
 * login dialog. Otherwise it calls the fragment view model's getQueueList with a bearer token,
 * stream id, numeric user id and astro id, then logs the join-queue analytics event.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.model.MainQueueListData
import com.telvavia.phone.advice.utils.AdviceUtils
import app.preferences.AppPreferences

/**
 * Click handler for top queue list
 */
internal class TopQueueListHandler(
    private val fragment: LiveDetailFragment,
    private val activityRequired: FragmentActivity,
    private val recyclerView: RecyclerView
) : (ArrayList<MainQueueListData>) -> Unit {
    override fun invoke(list: ArrayList<MainQueueListData>) {
        if (fragment.isNetworkConnected) {
            val realToken = AppPreferences.getRealToken(activityRequired)
            // A non-null real token and a non-empty user id are both required. The token is read
            // through the FragmentActivity passed in, not through the fragment.
            if (realToken != null && !fragment.loginDetails.userId.isNullOrEmpty()) {


                if (AppPreferences.getRealToken(activityRequired) != null && !fragment.loginDetails.userId.isNullOrEmpty()) {
                    // The user id is converted with toInt, so it must hold a decimal integer or
                    // NumberFormatException is thrown.
                    fragment.mLiveShowViewModel.getQueueList(AdviceUtils.getBearerToken(activityRequired), fragment.loginDetails.streamId, fragment.loginDetails.userId.toInt(), fragment.loginDetails.astroId)
                }
                fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "agora_join_queue_list_click") }

            } else {
                fragment.openLoginDialog()
            }
        } else {
            Toast.makeText(
                activityRequired,
                recyclerView.resources.getString(R.string.string_mobile_no_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
