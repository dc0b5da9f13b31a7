package app.settings

/**
 * What the crash settings request sends about the app and device.
 */
class SettingsRequestData(
    @JvmField val googleAppId: String?,
    @JvmField val deviceModel: String?,
    @JvmField val osBuildVersion: String?,
    @JvmField val osDisplayVersion: String?,
    @JvmField val installIdProvider: Any?,
    @JvmField val instanceId: String?,
    @JvmField val displayVersion: String?,
    @JvmField val buildVersion: String?,
    @JvmField val source: Int,
)
