package replay

/**
 * The session-replay services, made on first use: the consumer that notifies of new logs and the
 * replay store (each set by the replay setup; null until then).
 */
object ReplayServices {
    @Volatile
    private var notifyConsumerFactory: () -> Any? = { null }

    @Volatile
    private var replayStoreFactory: () -> Any? = { null }

    @JvmStatic
    fun configure(notify: () -> Any?, store: () -> Any?) {
        notifyConsumerFactory = notify
        replayStoreFactory = store
    }

    @JvmField
    val notifyConsumer: Lazy<Any?> = lazy { notifyConsumerFactory() }

    @JvmField
    val replayStore: Lazy<Any?> = lazy { replayStoreFactory() }
}
