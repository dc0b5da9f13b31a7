package logging

import app.model2.InternalLogger

object Logger2 {

    /**
     * Forwards the message unchanged to the shared InternalLogger instance.
     */
    fun log(message: String) {
        InternalLogger.instance.log(message)
    }

    fun debug(message: String) {
        InternalLogger.instance.debug(message)
    }

    fun d(message: String) {
        InternalLogger.instance.debug(message)
    }

    fun info(message: String) {
        InternalLogger.instance.info(message)
    }

    fun verbose(message: String) {
        InternalLogger.instance.verbose(message)
    }

    fun warning(message: String?) {
        InternalLogger.instance.warning(message ?: "")
    }
}
