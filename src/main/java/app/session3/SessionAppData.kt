/*
 * Application and device details for a session; token, versions, locale and screen size may be
 * null.
 */
package app.session3

internal data class SessionAppData(val appToken: String?, val os: String, val device: String, val appVersion: String?, val sdkVersion: String?, val locale: String?, val screenSize: String?) {
    override fun toString(): String = "SessionAppData(appToken=$appToken, os=$os, device=$device, appVersion=$appVersion, sdkVersion=$sdkVersion, locale=$locale, screenSize=$screenSize)"
}
