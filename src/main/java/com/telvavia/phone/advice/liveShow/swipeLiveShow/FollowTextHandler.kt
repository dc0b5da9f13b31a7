/*
 * Function object that shows each message as a short styled snackbar on the binding's root view,
 * passing false as the final flag.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.utils.UiHelper
import app.binding.LiveDetailBinding

/**
 * Follow text handler - shows styled Snackbar
 */
internal class FollowTextHandler(private val requiredBinding: LiveDetailBinding) : (String?) -> Unit {
    override fun invoke(msg: String?) {
        UiHelper.showStyledSnackbar(requiredBinding.rootView, msg, Snackbar.LENGTH_SHORT, false)
    }
}
