package replaylogging

/** Session replay's log lines, message first and then the tag (logging.SrLogger). */
typealias InstabugLog = logging.SrLogger
