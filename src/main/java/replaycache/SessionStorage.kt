package replaycache

import java.io.File

/**
 * The replay sessions cached on disk, one directory each under the root.
 */
object SessionStorage {
    /**
     * One cached session.
     */
    class CachedSession(@JvmField val sessionId: String, @JvmField val directory: File)

    @Volatile
    private var root: File? = null

    @JvmStatic
    fun setRoot(directory: File) {
        root = directory
    }

    /**
     * The cached sessions, optionally only those whose id passes the filter, at most limit of them.
     */
    @JvmStatic
    fun listSessions(filter: ((String) -> Boolean)?, limit: Int?): List<CachedSession> {
        val dirs = root?.listFiles { file -> file.isDirectory } ?: return emptyList()
        val sessions = dirs.sortedBy { it.lastModified() }
            .map { CachedSession(it.name, it) }
            .filter { filter == null || filter(it.sessionId) }
        return if (limit == null) sessions else sessions.take(limit)
    }
}
