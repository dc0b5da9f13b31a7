package ibglogging

/** The SDK's logger (tag and message): SessionStore's log calls. */
typealias IbgLog = app.session6.SessionStore
