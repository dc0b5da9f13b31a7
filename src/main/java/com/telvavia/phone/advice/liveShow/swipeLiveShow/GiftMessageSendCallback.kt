/*
 * Receives the result of sending a gift message over Agora RTM. On success it adds the message to
 * the fragment's comment feed as a gifting message under the sender's name.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.model.CommentDetails
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class GiftMessageSendCallback(
    private val fragment: LiveDetailFragment,
    private val userSendName: String?,
    private val message: String,
) : ResultCallback<Void> {

    /**
     * The sender name may be null and is passed through unchanged.
     */
    override fun onSuccess(p0: Void?) {
        fragment.setSendMessage(
            CommentDetails(
                userSendName, message, "GIFTING_MESSAGE", true
            )
        )
    }

    override fun onFailure(p0: ErrorInfo?) {

    }

}
