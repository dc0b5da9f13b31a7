package app.monitoring.log

import logging.SrLogger

/** Debug lines of the session replay monitoring. */
object MonitoringLog {
    @JvmStatic
    fun log(message: String, tag: String) = SrLogger.log(2, message, tag)
}
