package app.chat.reconnect

import callback.EventCallback
import kotlin.jvm.internal.Lambda

/** Posted when a disconnect needs no state change: tells the caller's handler it is done. */
class OnLogoutHandler2(val handler: EventCallback?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler?.onDisconnected()
    }
}
