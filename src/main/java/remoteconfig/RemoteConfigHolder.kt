package remoteconfig

import android.content.SharedPreferences

/**
 * Holds the remote config's metadata: the preferences its fetch settings are stored in, and the
 * lock writers of those settings hold.
 */
open class RemoteConfigHolder(preferences: SharedPreferences) {

    @JvmField
    val metadata = Metadata(preferences)

    /** The metadata preferences and the lock guarding writes to them. */
    class Metadata(@JvmField val preferences: SharedPreferences) {
        @JvmField
        val lock = Any()
    }
}
