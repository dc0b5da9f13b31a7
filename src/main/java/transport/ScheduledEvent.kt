package transport

/** Where events go: the backend's name, the upload priority and the backend's extras. */
class ScheduledEvent(
    @JvmField val backendName: String,
    @JvmField val priority: Int,
    @JvmField val extras: ByteArray? = null,
)
