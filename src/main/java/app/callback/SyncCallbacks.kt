package app.callback

import app.chat.ChannelOrder
import app.groupchannel.ChannelSyncManager

/**
 * Shared no-argument callback; [kind] selects what it returns. Kind 27 gives the oldest synced
 * channel of the order in [payload], read from the manager in [owner].
 */
internal class SyncCallbacks(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        27 -> (owner as ChannelSyncManager).getOldestChannelData(payload as ChannelOrder)
        else -> null
    }
}
