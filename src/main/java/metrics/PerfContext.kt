package metrics

/** The app a performance metric is sent for: its Firebase app id and package. */
class PerfContext(val appId: String, val packageName: String)
