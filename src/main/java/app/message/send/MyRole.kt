package app.message.send

import chat.channel.BaseChannel
import app.message.BaseMessage2 as AppBaseMessage
import app.request.RequestResult as SendResult
import kotlin.jvm.functions.Function4

/**
 * The send of a multiple-files message (a kind-0 [BaseSync]): the file sender reads its message and
 * channel.
 */
internal class MyRole(
    channel: BaseChannel,
    message: AppBaseMessage?,
    pending: SendResult?,
    onSent: Function4<Any?, Any?, Any?, Any?, Any?>?,
    onFailed: Function4<Any?, Any?, Any?, Any?, Any?>?
) : BaseSync(channel, message, pending, onSent, onFailed) {
    val message: Any?
        get() = subject

    val channel: Any?
        get() = context

    override fun getSyncName(): String = "MultipleFilesMessageSendHandler"
}
