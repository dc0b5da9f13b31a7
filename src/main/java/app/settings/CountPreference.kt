package app.settings

import java.security.MessageDigest

/**
 * A stored setting that is part of a cache key: its value updates the key's digest.
 */
interface CountPreference {
    fun update(keyBytes: ByteArray, dataHolder: Any?, digest: MessageDigest)
}
