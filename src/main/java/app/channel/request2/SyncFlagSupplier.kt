/*
 * Lazy condition over a FileMessageRequest by index: 0 parent id above zero, 1 positive file size,
 * 2 sensitivity, 3 suppressed push, 4 reply-to-channel, and any other index pinning.
 */
package app.channel.request2

import app.message.PushOption

class SyncFlagSupplier(private val request: FileMessageRequest, private val flag: Int) : Function0<Boolean> {
    override fun invoke(): Boolean = when (flag) {
        0 -> request.parentMessageId > 0L
        1 -> request.fileSize > 0
        2 -> request.isMessageSensitive
        3 -> request.pushOption === PushOption.SUPPRESS
        4 -> request.replyToChannel
        else -> request.pinMessage
    }
}
