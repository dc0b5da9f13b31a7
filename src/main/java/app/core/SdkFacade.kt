package app.core

/** The SDK's state as its features check it. */
object SdkFacade {
    /** Whether the SDK is enabled (InstabugFacade.isFeatureEnabled). */
    @JvmStatic
    val isFeatureEnabled: Boolean
        get() = InstabugFacade.isFeatureEnabled()
}
