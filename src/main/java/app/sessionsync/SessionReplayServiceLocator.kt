package app.sessionsync

/**
 * Session replay's services that the v3 sessions sync reaches: the replay sync job (set once the
 * replay feature has built it) and the listener told when a batch of sessions is ready, which
 * starts the replay sync so each session's replay goes out along with it.
 */
internal object SessionReplayServiceLocator {
    @Volatile
    var syncJob: SessionManager2? = null

    val replayManager = BatchListener()

    // The replay screenshot store, made on first use by the factory the replay setup sets (null until then)
    @Volatile
    var screenshotStoreFactory: () -> Any? = { null }

    val screenshotStoreLazy: Lazy<Any?> = lazy { screenshotStoreFactory() }

    class BatchListener {
        fun onSessionsBatchReady() {
            syncJob?.start()
        }
    }
}
