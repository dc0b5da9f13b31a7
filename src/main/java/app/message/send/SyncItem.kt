/*
 * Value-style record tying a pending file send to its sync, fallback flag, command and result
 * callback, with equality over all four fields.
 */
package app.message.send

import command.FileSendCommand
import app.message.BaseMessage2 as AppBaseMessage
import app.request.RequestResult as SendResult

/**
 * Pending send item of a [BaseSync]
 */
class SyncItem(
    val dispatchTask: BaseSync,
    val kind: Boolean,
    var message: FileSendCommand?,
    val callback: Function2<SendResult, Boolean, Unit>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncItem) return false
        if (other.dispatchTask != this.dispatchTask) return false
        if (other.kind != this.kind) return false
        // Because [message] is mutable and part of equals and hashCode, changing it while the item
        // sits in a hash-based collection leaves it unfindable there.
        if (other.message != this.message) return false
        if (other.callback != this.callback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dispatchTask.hashCode()
        result = 31 * result + (if (kind) 1 else 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (callback.hashCode())
        return result
    }

    override fun toString(): String {
        // Requires the sync's subject to be a message, as in the message-holding BaseSync; any
        // other subject fails the cast.
        return ("Item(requestId=${(dispatchTask.subject as AppBaseMessage).requestId}, useFallbackApi=$kind, command=$message)")
    }
}
