/*
 * Reports a click on the gifting screen's close button to both analytics clients held by the
 * fragment, and does nothing else.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.os.Bundle

internal class GiftCloseAction(
    private val fragment: LiveDetailFragment,
) : () -> Unit {

    override fun invoke() {
        val cleverTapProperties: MutableMap<String, Any?> = HashMap()
        cleverTapProperties["ButtonName"] = "Close"
        cleverTapProperties["Platform"] = "Android"
        cleverTapProperties["AppVersion"] = "18.5"
        cleverTapProperties["screen"] = "Gifting"

        // Either client may be null; in that case its event is simply not sent.
        fragment.cleverTapAPI?.pushEvent("ButtonClicked", cleverTapProperties)

        fragment.mFirebaseAnalytics?.logEvent("yogi_live_gifting_Close_clicked", Bundle())

    }
}
