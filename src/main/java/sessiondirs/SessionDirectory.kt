package sessiondirs

import java.io.File

/**
 * The folder a session's files go in: rootDir is resolved on first use and again after each
 * refresh (the base folder may appear later); sessionId names the running session (null: none).
 */
class SessionDirectory(private val rootDirProvider: () -> File?) {
    @Volatile
    var sessionId: String? = null

    @Volatile
    var rootDir: Lazy<File?> = lazy(rootDirProvider)
        private set

    fun refresh() {
        rootDir = lazy(rootDirProvider)
    }
}
