package logging

import app.model2.InternalLogger

object Logger2 {

    /**
     * Forwards the message unchanged to the shared InternalLogger instance.
     */
    fun log(message: String) {
        InternalLogger.instance.log(message)
    }
}
