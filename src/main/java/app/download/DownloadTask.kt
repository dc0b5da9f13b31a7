package app.download

/**
 * One download, registered by id while it runs and by key while it waits.
 */
class DownloadTask(@JvmField val id: String, @JvmField val key: String) {
    @Volatile
    var cancelled = false
        private set

    fun cancel() {
        cancelled = true
    }

    companion object {
        /** A downloader is busy while any of its tasks is running. */
        @JvmStatic
        fun isBusy(downloader: Downloader): Boolean = downloader.registry.entries.values.any { it is DownloadTask }
    }
}
