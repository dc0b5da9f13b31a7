/*
 * Function object that shows each message, which may be null, as a plain snackbar on the binding's
 * root view.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.utils.UiHelper
import app.binding.LiveDetailBinding

/**
 * Follow snackbar handler - shows simple Snackbar
 */
internal class FollowSnackbarHandler(private val requiredBinding: LiveDetailBinding) : (String?) -> Unit {
    override fun invoke(msg: String?) {
        UiHelper.showSnackbar(requiredBinding.rootView, msg)
    }
}
