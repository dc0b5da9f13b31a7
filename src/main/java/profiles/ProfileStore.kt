package profiles

import com.facebook.Profile

/**
 * Where the signed-in Facebook profile is kept.
 */
object ProfileStore {
    /**
     * Sets the current profile (Facebook keeps it, cached when asked).
     */
    class Manager {
        fun setCurrentProfile(profile: Profile?, writeToCache: Boolean) {
            Profile.setCurrentProfile(profile)
        }
    }

    /**
     * Gives the one profile manager.
     */
    class Provider {
        private val manager = Manager()

        fun getInstance(): Manager = manager
    }

    @JvmField
    val provider = Provider()
}
