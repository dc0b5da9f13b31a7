/*
 * Exposes ANR settings: three values persisted through core preference delegates, plus two
 * in-memory switches that start true and are lost with the instance. The availability checks build
 * on each other: isAnrFeatureAvailable needs chat enabled and the stored flag, and v2 availability
 * also needs the stored v2 flag. The repro-steps checks add the REPRO_STEPS feature flag to these
 * conditions.
 */
package app.anr

import app.core.FeatureFlags
import app.crash4.CrashReportHelper
import app.features4.Providers
import app.util2.AppUtils
import app.mapping.ReportMapper
import app.repro3.DispatchRunnable
import settings.SettingsHandler

class AnrSettings : FeatureContract {

    private val anrAvailableDelegate = Providers.corePref(CrashReportHelper.anrAvailable)
    private val earlyAnrMigrationMillisDelegate = Providers.corePref(CrashReportHelper.lastEarlyAnrMigrationMillis)
    private val anrV2AvailableDelegate = Providers.corePref(CrashReportHelper.anrV2Available)
    override var isAnrAvailable by anrAvailableDelegate
    var lastEarlyAnrMigrationMillis by earlyAnrMigrationMillisDelegate
    /**
     * The JVM names are needed because the property's default getter would be isAnrV2Available(),
     * the same signature as the public function below.
     */
    @get:JvmName("readAnrV2Available") @set:JvmName("writeAnrV2Available")
    private var isAnrV2Available by anrV2AvailableDelegate
    private var enabled = true
    private var v2Enabled = true

    /**
     * The stored v2 flag alone is not enough; the base ANR feature must also be available.
     */
    fun isAnrV2Available(): Boolean = isAnrV2Available && isAnrFeatureAvailable()

    override fun isAnrSupported(): Boolean = AppUtils.isRecordingEnabled()

    /**
     * Unlike isAnrEnabled, this requires the switch, recording, the REPRO_STEPS flag and feature
     * availability all to hold.
     */
    override fun isAnrEnabledWithReproSteps(): Boolean = enabled && AppUtils.isRecordingEnabled() && FeatureFlags.isFeatureEnabled("REPRO_STEPS") && isAnrFeatureAvailable()

    override fun setAnrEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isAnrV2EnabledWithReproSteps(): Boolean = v2Enabled && FeatureFlags.isFeatureEnabled("REPRO_STEPS") && isAnrV2Available()

    override fun getVersion(): Int = 6

    /**
     * The non-short-circuit and reads both the chat check and the stored preference on every call.
     */
    fun isAnrFeatureAvailable(): Boolean = AppUtils.isChatEnabled() and isAnrAvailable

    override fun setAnrV2Enabled(v2Enabled: Boolean) {
        this.v2Enabled = v2Enabled
    }

    override fun isAnrEnabled(): Boolean = enabled

    override fun isAnrV2Enabled(): Boolean = v2Enabled

    // The sent-report step: the mapper reading the server's answer into crash metadata, and the handler told of it (the crash-sent callback).
    val mapper: Any? = ReportMapper(10)
    /**
     * The handler's callback runs a DispatchRunnable synchronously on the calling thread.
     */
    val handler: Any? = SettingsHandler { DispatchRunnable(it, 1).run() }

    // What a lookup of the ANR settings resolves to: these settings, as they stand at the call
    fun resolve(): AnrSettings = this
}
