package appfeatures

/**
 * The cached answer of the features request: how long it holds (ttl, seconds), whether the SDK is
 * active, the SDK version it was fetched with and its hash (sent back as the etag).
 */
class FeaturesCache {
    @JvmField
    var ttl: Long = 0L

    @JvmField
    var isActive: Boolean = true

    @JvmField
    var sdkVersion: String? = null

    @JvmField
    var hash: String? = null

    val etag: String?
        get() = hash
}
