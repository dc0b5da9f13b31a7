package app.callbacks

/**
 * Gives the ids this installation is known by.
 */
interface ChannelRegistry {
    /**
     * The installation's own id and the Firebase installation id (null when unknown).
     */
    class InstallIds(@JvmField val installationId: String, @JvmField val firebaseInstallationId: String?)

    fun installIds(): InstallIds
}
