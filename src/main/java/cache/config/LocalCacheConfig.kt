package cache.config

/**
 * Model class which decides how the local cache will work.
 */
data class LocalCacheConfig(
    // The maximum size of the local cache.
    var maxSize: Long = 256,
    // Collection clear order
    var clearOrder: ClearOrder = ClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
    // Custom clear order comparator
    var customClearOrderComparator: Comparator<Collection<*>>? = null,
    // Enable auto resend
    var enableAutoResend: Boolean = true
) {
    // Whether the local cache is used at all (the session also needs caching on in its init
    // params); on unless turned off.
    var enabled: Boolean = true

    // The custom comparator takes no part in equality
    override fun equals(other: Any?): Boolean {
        // The custom comparator is left out, so configs that differ only in it count as equal.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocalCacheConfig
        if (maxSize != other.maxSize) return false
        if (clearOrder != other.clearOrder) return false
        return enableAutoResend == other.enableAutoResend
    }

    override fun hashCode(): Int {
        // enableAutoResend is also left out of the hash; this stays consistent with equals,
        // because equal configs share maxSize and clearOrder.
        var result = maxSize.hashCode()
        result = 31 * result + clearOrder.hashCode()
        return result
    }

    override fun toString(): String {
        // sqlCipherConfig is always printed as null.
        return "LocalCacheConfig(sqlCipherConfig=null, maxSize=" + maxSize + ", clearOrder=" + clearOrder + ", customClearOrderComparator=" + customClearOrderComparator + ", enableAutoResend=" + enableAutoResend + ")"
    }
}
