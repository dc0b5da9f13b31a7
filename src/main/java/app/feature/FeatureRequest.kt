package app.feature

/**
 * A new feature request as the user wrote it, with who sent it.
 */
class FeatureRequest(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val name: String?,
    @JvmField val email: String?,
    @JvmField val pushToken: String?,
)
