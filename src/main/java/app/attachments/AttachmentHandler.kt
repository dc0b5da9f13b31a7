package app.attachments

import io.reactivex.disposables.Disposable

/**
 * Owner of a session-start subscription (disposed once the session event or its timeout has been
 * handled) and, as the shared [instance], of the attachment work of the bug-report screen.
 */
class AttachmentHandler(@JvmField val kind: Int = 0, @JvmField val flag: Boolean = false) {
    var subscription: Disposable? = null

    // The screen recording's end: its event subscription is disposed and the shared instance dropped, so the next recording starts afresh
    fun complete() {
        subscription?.dispose()
        subscription = null
        if (instance === this) {
            instance = null
        }
    }

    companion object {
        @JvmField
        var instance: AttachmentHandler? = null
    }
}
