package app.logger

/** The APM log, under the name the feature gates import. */
typealias AppLogger = apmlogging.AppLogger
