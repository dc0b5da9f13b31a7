package log

/** The SDK's logger (tag and message, at debug, verbose, error and warning levels): SessionStore's log calls. */
typealias InstabugLog = app.session6.SessionStore
