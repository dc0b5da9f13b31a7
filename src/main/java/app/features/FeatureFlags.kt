package app.features

/** The session side of the feature switches: sessions are off when the SESSIONS feature is. */
object FeatureFlags {
    @JvmStatic
    fun isSessionDisabled(): Boolean = !app.flags.FeatureFlags.isFeatureEnabled("SESSIONS")
}
