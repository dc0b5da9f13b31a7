package app.crash

import app.userattributes.CacheManager

/** The caches older SDK versions kept, looked up for their migration. */
object CrashAttachments {
    /** The user attributes' old disk cache; null once migrated (or never made). */
    @JvmStatic
    fun findOldCache(): Any? = CacheManager.getInstance().getCache("user_attributes_disk_cache")
}
