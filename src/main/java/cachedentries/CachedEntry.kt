package cachedentries

/**
 * A value cached for a session, with when it was stored.
 */
class CachedEntry(@JvmField val sessionId: String?, @JvmField val value: Any?) {
    @JvmField
    val storedAt: Long = System.currentTimeMillis()
}
