package fatal.hang

import app.crash4.CrashReportHelper
import app.features4.Providers
import org.json.JSONObject
import repro.ConfigurationsSyncer

/**
 * Keeps the fatal hangs' settings in step with the configurations response: "crashes" ->
 * "fatal_hangs" gives availability ("enabled") and sensitivity in milliseconds; missing keys leave
 * the stored values.
 */
class FatalHangsConfigSyncer : ConfigurationsSyncer {
    private var isAvailable: Boolean by Providers.fromKeyValue(CrashReportHelper.fatalHangsAvailability)
    private var sensitivity: Long by Providers.fromKeyValue(CrashReportHelper.fatalHangsSensitivity)

    override fun reset() {
        isAvailable = CrashReportHelper.fatalHangsAvailability.second
        sensitivity = CrashReportHelper.fatalHangsSensitivity.second
    }

    override fun syncConfigurations(response: String?) {
        val hangs = runCatching { JSONObject(response ?: return).optJSONObject("crashes")?.optJSONObject("fatal_hangs") }
            .getOrNull() ?: return
        if (hangs.has("enabled")) isAvailable = hangs.optBoolean("enabled", false)
        if (hangs.has("sensitivity")) sensitivity = hangs.optLong("sensitivity", CrashReportHelper.fatalHangsSensitivity.second)
    }
}
