package app.analytics3

/** The APM log, under the name the app-flow code imports. */
typealias AppLogger = apmlogging.AppLogger
