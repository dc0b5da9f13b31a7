/*
 * Agora RTM result callback for a sent follow message. On success it switches to the UI thread
 * and, if the fragment is still added, adds a localized follow notice naming the astro as a
 * FOLLOW_MESSAGE comment. Failures are ignored.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.model.CommentDetails
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * ResultCallback for follow message result
 */
class FollowResultCallback(
    private val fragment: LiveDetailFragment,
    private val userSendName: String?,
    private val data: LoginDetails
) : ResultCallback<Void?> {
    override fun onSuccess(result: Void?) {
        fragment.activity?.runOnUiThread {
            // The fragment may detach before the callback arrives, and getString on a detached
            // fragment throws IllegalStateException.
            if (!fragment.isAdded) return@runOnUiThread
            val message = String.format(
                fragment.getString(R.string.live_following_follow_toast_message),
                fragment.getString(R.string.string_you),
                data.getAstroName()
            )
            fragment.setSendMessage(CommentDetails(userSendName, message, "FOLLOW_MESSAGE", true))
        }
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
    }
}
