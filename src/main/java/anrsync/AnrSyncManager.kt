package anrsync

import crashsync.MessageSync

/** ANR reports share the crash cache and its sender, so their sync is the crash sync. */
class AnrSyncManager private constructor() {
    fun sync() = MessageSync.getInstance().sync()

    companion object {
        private val instance = AnrSyncManager()

        @JvmStatic
        fun getInstance(): AnrSyncManager = instance
    }
}
