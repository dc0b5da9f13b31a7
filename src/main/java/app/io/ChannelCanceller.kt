package app.io

import java.io.IOException

/**
 * Ends a source and sink pair: complete() marks the response and request sides done (with the
 * error that ended them, if any). The chat sync reads the same holder for its schedule: whether
 * it runs, and the handler and runnable of its next sync.
 */
open class ChannelCanceller {
    @JvmField var isRunning: Boolean = false
    @JvmField var handler: Any? = null
    @JvmField var syncRunnable: Any? = null
    @JvmField var responseDone: Boolean = false
    @JvmField var requestDone: Boolean = false
    @JvmField var error: IOException? = null

    open fun complete(responseDone: Boolean, requestDone: Boolean, error: IOException?) {
        this.responseDone = this.responseDone || responseDone
        this.requestDone = this.requestDone || requestDone
        if (error != null) this.error = error
        if (this.responseDone && this.requestDone) isRunning = false
    }
}
