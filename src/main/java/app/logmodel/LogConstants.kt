package app.logmodel

/** The kinds of log batches the SDK uploads. */
object LogConstants {
    const val IBG_LOG = "IBG_LOG"
    const val NETWORK_LOG = "NETWORK_LOG"
    const val USER_STEP = "USER_STEP"
}
