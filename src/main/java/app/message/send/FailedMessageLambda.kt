/*
 * Runs as a no-argument function whose behaviour is picked by kind. Kind 0 loads pending messages
 * from the ChannelDatabase in store, writes FAILED copies back through upsertMessage and returns a
 * fresh load. Any other kind treats store as a message and returns whether its messageId is
 * positive while onlyUnsent is false.
 */
package app.message.send

import java.util.ArrayList
import app.channel.UserDataCursorReader
import app.message.BaseMessage2
import app.message.SendStatus
import app.capture.CaptureUtils

internal class FailedMessageLambda(val store: Any?, val onlyUnsent: Boolean, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> (store as ChannelDatabase).loadPendingMessages().let {
            // Messages created at or after this cutoff count as recent; the cutoff is
            // cacheDuration milliseconds before now.
            val cutoff = System.currentTimeMillis() - UserDataCursorReader.cacheDuration

            val messages = it as ArrayList<BaseMessage2>
            messages.forEach { message ->
                val channelUrl = message.channelUrl
                // A message not registered for auto resend is always marked FAILED with this fixed
                // error code, whatever its age.
                if (!message.autoResendRegistered) {
                    // Changes go to a copy from CaptureUtils; a null copy means nothing is written
                    // for that message.
                    var capture = CaptureUtils.copyMessage(message)
                    capture?.apply {
                        sendStatus = SendStatus.FAILED
                        errorCode = 800180
                        (store as ChannelDatabase).upsertMessage(channelUrl, this)
                    }
                } else {
                    // With onlyUnsent true, a registered message created after the cutoff is
                    // skipped; otherwise it is marked FAILED and its registration is cleared.
                    if (!(onlyUnsent && message.createdAt >= cutoff)) {
                        var capture = CaptureUtils.copyMessage(message)
                        capture?.apply {
                            sendStatus = SendStatus.FAILED
                            autoResendRegistered = false
                            (store as ChannelDatabase).upsertMessage(channelUrl, this)
                        }
                    }
                }
            }
            (store as ChannelDatabase).loadPendingMessages()
        }

        else -> {
            ((store as BaseMessage2).messageId > 0) && !onlyUnsent
        }
    }
}
