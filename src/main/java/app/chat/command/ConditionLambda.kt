/*
 * A zero-argument function that reports one flag of a message command, picked by id: 0 says
 * whether it has a parent message, 1 whether push is suppressed, 2 gives reply-to-channel and any
 * other id gives pinning.
 */
package app.chat.command

import app.message.PushOption
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ConditionLambda(val command: MessageCommand, val id: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (id) {
            0 -> command.parentMessageId > 0L
            1 -> command.pushOption == PushOption.SUPPRESS
            2 -> command.replyToChannel
            else -> command.pinMessage
        }
    }
}
