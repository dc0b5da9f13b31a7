package bugcache

/**
 * Stored bug reports.
 */
interface BugCache {
    fun updateConnectionError(bugId: String?, errorName: String)
}
