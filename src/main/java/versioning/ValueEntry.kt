package versioning

/**
 * A cached value with its version.
 */
class ValueEntry(@JvmField val value: Any?, version: Long) : VersionedEntry(version)
