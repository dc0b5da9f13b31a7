package app.di3

/**
 * How the SDK's preferences are opened (0 private).
 */
object PreferencesConfig {
    @JvmField
    var mode: Int = 0
}
