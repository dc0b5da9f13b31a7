package app.compat

import app.chat.ChannelOrder
import app.channel.request2.UploadRequest
import app.message.send.MessageSender
import app.chat.command.SendCommand
import app.channelsync.ChannelSyncResult
import app.functional2.Consumer
import app.groupchannel.ChannelSyncManager
import app.request.CommandResult
import app.request.RequestManager
import app.request.RequestResult
import app.socket.CommandCallback

/**
 * Where the answer to a sent command or a sync page goes, chosen by kind.
 * 3: the ack of a socket command ([first] its callback, [second] the request queue, [third] the
 * command): a success goes to the callback; a failure goes to the queue, which resends the
 * command through its fallback API request when the error allows it and otherwise reports it.
 * 26: a page of a channel sync ([first] the sync manager, [second] the sync's order): the page's
 * channel URLs are recorded as synced for that order.
 */
class CommandAckCallback(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Consumer {

    fun onResult(result: RequestResult) {
        when (kind) {
            // 1: the answer to a file upload ([first] the upload's result handler, [second] the
            // message sender, [third] the upload request): the sender reads it into an outcome.
            1 -> (first as (Any?) -> Any?).invoke(
                (second as MessageSender).handleUploadResult(third as UploadRequest, result)
            )
            3 -> {
                val callback = first as CommandCallback?
                val manager = second as RequestManager
                val command = third as SendCommand
                if (result is CommandResult) {
                    manager.sendFallback(result.error, command, callback)
                } else {
                    callback?.onResponse(result)
                }
            }
        }
    }

    override fun accept(obj: Any?) {
        when (kind) {
            26 -> {
                val manager = first as ChannelSyncManager
                val order = second as ChannelOrder
                val page = obj as ChannelSyncResult
                manager.addSyncedChannels(order, ArrayList(page.urlList))
            }
        }
    }
}
