package handlers

/**
 * Logs an operation's outcome; kind names the operation.
 */
class LoggingHandler(@JvmField val logger: Any?, @JvmField val kind: Int)
