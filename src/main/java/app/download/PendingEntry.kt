package app.download

import java.util.concurrent.atomic.AtomicLong

/**
 * A download waiting under its key until the downloader takes it; sequence is its place in the queue.
 */
class PendingEntry(@JvmField val key: String, @JvmField val task: DownloadTask) {
    @JvmField
    val sequence = counter.incrementAndGet()

    private companion object {
        val counter = AtomicLong()
    }
}
