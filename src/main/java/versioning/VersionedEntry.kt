package versioning

/**
 * A cache entry with the version (timestamp) it was written at.
 */
abstract class VersionedEntry(@JvmField val version: Long)
