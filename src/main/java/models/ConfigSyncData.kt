package models

/**
 * What the SDK sends when it syncs its configuration at session start: the app token, OS and SDK
 * versions and the app's version code; kind says which sync it is for.
 */
class ConfigSyncData(val kind: Int) {
    var appToken: String? = null
    var osVersion: Int = 0
    var sdkVersion: String? = null
    var appVersionCode: Long = -1L
}
