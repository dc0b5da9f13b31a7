package appsettings

/** The app settings the server sent that the start-up reads: whether the feature is on for this app. */
class SessionData(val isFeatureEnabled: Boolean)
