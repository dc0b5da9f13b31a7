package cachecontrol

/**
 * The directives read from one Cache-Control header. Ages are in seconds; -1 means the directive
 * was absent.
 */
class CacheControlState {
    @JvmField var noCache: Boolean = false
    @JvmField var maxAge: Int = -1
    @JvmField var maxStale: Int = -1
    @JvmField var minFresh: Int = -1
}
