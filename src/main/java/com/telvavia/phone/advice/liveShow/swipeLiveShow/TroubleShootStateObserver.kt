/*
 * Handles the troubleshoot API result. Both outcomes clear the call-request flag and stop any
 * pending call-response timer. A successful response also reports a failed consultation
 * initiation, shows a network-issue toast and runs LiveDetailActionsRunnable with mode 0, while an
 * error only hides the review count text.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.view.View
import android.widget.Toast
import com.telvavia.phone.advice.liveShow.liveShowApiCall.troubleshootApiCall.TroubleShootResponse
import com.telvavia.phone.advice.main.network.ApiState

internal class TroubleShootStateObserver(private val owner: LiveDetailFragment) : (ApiState<TroubleShootResponse>) -> Unit {
    override fun invoke(it: ApiState<TroubleShootResponse>) {
        when (it) {
            is ApiState.Success -> {
                // The success work runs only when the fragment has an activity and the response
                // carries data.
                owner.activity?.let { act ->
                    it.data?.let { _ ->
                        if (owner.callResponseHandler != null && owner.callResponseRunnable != null) {
                            // Callbacks are removed before the references are cleared, because
                            // once both are null the queued runnable can no longer be removed. The
                            // timer resets to 1, and the whole block is skipped unless both the
                            // handler and the runnable exist.
                            owner.callResponseHandler!!.removeCallbacks(owner.callResponseRunnable!!)
                            owner.callResponseTimer = 1
                            owner.callResponseHandler = null
                            owner.callResponseRunnable = null
                        }

                        owner.mLiveShowViewModel.consultationInitiate("Not Received astro Response","fail","Normal",-1)
                        owner.isUserRequestForCall = false
                        Toast.makeText(
                            act,
                            "Network issue. Please try after sometime.",
                            Toast.LENGTH_SHORT
                        ).show()
                        act.runOnUiThread(LiveDetailActionsRunnable(owner, 0))
                    }
                }
            }
            is ApiState.Error -> {
                // Unlike the success path, this branch runs even when the fragment has no
                // activity.
                owner.isUserRequestForCall = false

                if (owner.callResponseHandler != null && owner.callResponseRunnable != null) {
                    owner.callResponseHandler!!.removeCallbacks(owner.callResponseRunnable!!)
                    owner.callResponseTimer = 1
                    owner.callResponseHandler = null
                    owner.callResponseRunnable = null
                }
                hideTroubleShootView(owner)
            }
            is ApiState.Loading -> {}
            else -> {}
        }
    }
    companion object {
        /**
         * Uses null-safe calls, so it does nothing once the binding or its detail binding is gone.
         */
        fun hideTroubleShootView(owner: LiveDetailFragment) {
            owner.binding?.detailBinding?.reviewCountText?.visibility = View.GONE

        }
    }
}
