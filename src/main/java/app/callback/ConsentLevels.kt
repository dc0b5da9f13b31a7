package app.callback

import android.content.SharedPreferences
import app.bugreport.BugReportingPrefsFactory
import kotlin.reflect.KProperty

/**
 * The bug-reporting settings: the user-consent limits, the usage and mode flags the features
 * response sets, and the "instabug_bug_reporting" preferences they are kept in.
 */
class ConsentLevels : TaskListener {

    /** How many user consents can be added; one more is dropped with a warning. */
    fun maxConsents(): Int = MAX_CONSENTS

    /** Whether reporting is on in the current mode; the thanks screen is shown while it is not. */
    fun isActive(): Boolean = reportingEnabled && !usageExceeded

    /** Whether the premium level of reporting is granted. */
    fun isGranted(): Boolean = reportingEnabled && reportingPremium

    // As the repro proxies' configuration provider: bug reports (mode key 1) get repro steps while reporting is on,
    // and screenshots at the premium level.
    override fun getStepsConfig(): Map<Int, Boolean> = mapOf(1 to reportingEnabled)

    override fun getScreenshotsConfig(): Map<Int, Boolean> = mapOf(1 to isGranted())

    /** A flag kept in the preferences under key. */
    class Flag(val key: String, @Volatile var value: Boolean) {
        fun setValue(newValue: Boolean, property: KProperty<*>?) {
            value = newValue
            getPreferencesEditor()?.putBoolean(key, newValue)?.apply()
        }
    }

    companion object {
        const val MAX_KEY_LENGTH = 100
        const val MAX_DESCRIPTION_LENGTH = 200
        const val MAX_CONSENTS = 5

        @JvmField
        val instance = ConsentLevels()

        @JvmField
        val shared = instance

        @JvmField
        val current = instance

        @JvmField
        val levels = instance

        @JvmField
        @Volatile
        var usageExceeded = false

        @JvmField
        @Volatile
        var usageExceededLoaded = false

        @JvmField
        @Volatile
        var reportingEnabled = true

        @JvmField
        @Volatile
        var reportingPremium = false

        @JvmField
        val rsaFlag = Flag("bug_reporting_rsa", true)

        @JvmField
        val flags: Array<KProperty<*>> = arrayOf(::usageExceeded, ::usageExceededLoaded, Flag::value)

        @JvmStatic
        fun getPreferences(): SharedPreferences? = BugReportingPrefsFactory.instance()

        @JvmStatic
        fun getPreferencesEditor(): SharedPreferences.Editor? = getPreferences()?.edit()
    }
}
