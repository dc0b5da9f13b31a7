package app.chat.reconnect

import errors.ErrorLogger

/**
 * Makes handleConnectionFailed stop retrying without logging out: the state becomes internally
 * disconnected.
 */
internal object ReconnectBypassMarker : ErrorLogger() {
    override fun toString(): String = "ReconnectBypassMarker"
}
