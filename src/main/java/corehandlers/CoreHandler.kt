package corehandlers

/**
 * Handles the APM core's events.
 */
open class CoreHandler {
    @Volatile
    var lastEvent: Any? = null
        private set

    open fun handle(event: Any?) {
        lastEvent = event
    }
}
