/*
 * Lazy condition over a MessageParams request. Index 0 checks for a parent id above zero, 1 a
 * suppressed push option, 2 reply-to-channel, and any other index pinning.
 */
package app.channel.request2

import app.message.PushOption

class MessageFlagSupplier(private val request: MessageParams, private val flag: Int) : Function0<Boolean> {
    override fun invoke(): Boolean = when (flag) {
        0 -> request.params.parentMessageId > 0L
        1 -> request.params.pushNotificationDeliveryOption === PushOption.SUPPRESS
        2 -> request.params.replyToChannel
        else -> request.params.isPinnedMessage
    }
}
