package app.cache

import app.files.ValidatedFile

/**
 * A file cache of the SDK: its directory, resolved from its source on first use and kept here so
 * that later steps (lookups, writes, trims) skip resolving it again.
 */
interface CacheHolder {
    var directory: ValidatedFile?

    val source: DirectorySource

    /** Where the cache directory comes from; null when it can't be had (no context yet). */
    fun interface DirectorySource {
        fun resolveDirectory(): ValidatedFile?
    }
}
