package versioning

/**
 * A key whose new value is on its way; it has no value yet.
 */
class PendingEntry(version: Long) : VersionedEntry(version)
