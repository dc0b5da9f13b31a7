/*
 * Success callback for the review request that logs one analytics event, skipped when the fragment
 * holds no Firebase Analytics instance.
 */
package com.telvavia.phone.advice.main.ui.fragments

import com.instabug.bug.SharedHelpers

internal class GoogleReviewSuccessHandler(
    private val home: FragmentHome4
) : (Void?) -> Unit {

    override fun invoke(p1: Void?) {
        home.mFirebaseAnalytics?.let {
            SharedHelpers.logEvent(
                it,
                "in_play_review_hit_success"
            )
        }
    }
}
