package app.cache

import app.files.ValidatedFile

/** The early-capture crash cache: a [CacheHolder] whose directory comes from [source] on first use. */
class CacheStorage(override val source: CacheHolder.DirectorySource) : CacheHolder {
    @Volatile
    override var directory: ValidatedFile? = null
}
