package settingsmodel

/**
 * What a crash settings request is made for: the app's instance id.
 */
class SettingsRequest(@JvmField val instanceId: String?)
