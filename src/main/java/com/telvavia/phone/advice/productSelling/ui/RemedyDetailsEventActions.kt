/*
 * Helpers that act on a RemedyDetailsActivity: one launches an intent and then clears mErrorCode,
 * the other hides the loader.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.content.Intent
import android.view.View

fun startRemedyIntent(activity: RemedyDetailsActivity, intent: Intent) {
    activity.startActivity(intent)
    activity.mErrorCode = null
}

fun hideLoader(activity: RemedyDetailsActivity) {
    activity.binding?.loader?.visibility = View.GONE
}
