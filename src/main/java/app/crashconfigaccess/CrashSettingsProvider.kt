/*
 * Holds one crash settings object for the process and hands it out untyped.
 */
package app.crashconfigaccess

import app.renlatro.CrashSettings

/**
 * The current crash settings.
 */
object CrashSettingsProvider {
    private val settings = CrashSettings()

    @JvmStatic
    fun get(): Any = settings
}
