package app.io2

/**
 * The Cache-Control directives of a response (-1 for an age not given).
 */
class CacheDirectives {
    @JvmField var noCache = false
    @JvmField var noStore = false
    @JvmField var maxAgeSeconds = -1
    @JvmField var sMaxAgeSeconds = -1
    @JvmField var isPublic = false
    @JvmField var mustRevalidate = false
}
