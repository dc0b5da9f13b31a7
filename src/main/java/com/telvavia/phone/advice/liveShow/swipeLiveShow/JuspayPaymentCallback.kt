/*
 * Forwards Juspay payment events to the page fragment shown in the activity's ViewPager2. It does
 * this only for process_result and hide_loader events, and only once HyperServices is initialised;
 * all other events are dropped.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import org.json.JSONObject

class JuspayPaymentCallback(private val activity: LiveStreamingActivity) : HyperPaymentsCallbackAdapter() {

    override fun onEvent(data: JSONObject, handler: JuspayResponseHandler) {
        // getString throws JSONException if the event key is missing.
        when (data.getString("event")) {
            "initiate_result" -> { }
            "process_result", "hide_loader" -> {
                if (activity.mHyperServices?.isInitialised == true) {
                    // ViewPager2 tags its page fragments as "f" + position
                    val fragment = activity.supportFragmentManager
                        .findFragmentByTag("f" + activity.binding.viewPager.currentItem)
                    if (fragment is YourFragmentInterface) {
                        fragment.onEvent(data, handler)
                    }
                }
            }
        }
    }
}
