/*
 * Handles the answer from the TTA queue dialog. True asks the view model to remove the user from
 * the live-show queue when the network is connected, and shows a no-internet toast otherwise.
 * False only dismisses the fragment's queue dialog if it is showing.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.interfaces.TtaQueueInLiveShowInterface
import com.telvavia.phone.advice.utils.AdviceUtils

class TtaQueueListener(
    private val fragment: LiveDetailFragment,
    private val activity: FragmentActivity,
) : TtaQueueInLiveShowInterface {
    override fun isExitQueue(isExitQueue: Boolean) {
        if (isExitQueue) {
            if (fragment.isNetworkConnected) {
                fragment.mLiveShowViewModel.liveShowDequeueQueue(
                    AdviceUtils.getBearerToken(activity)
                )
            } else {

                Toast.makeText(
                    activity,
                    fragment.resources.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }

        } else {
            // The null and isShowing checks skip dismissing a dialog that is absent or already
            // hidden.
            if (fragment.ttaQueueInLiveShowDialog != null && fragment.ttaQueueInLiveShowDialog!!.isShowing) {
                fragment.ttaQueueInLiveShowDialog?.dismiss()
            }
        }
    }

}
