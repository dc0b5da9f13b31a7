/*
 * Forwards mode maps to the modes applier, and lets a synced JSON response update the screenshots
 * availability flag on the settings source. Parse errors are reported, not thrown.
 */
package repro

import org.json.JSONObject
import app.repro3.ConfigurationListener
import app.repro3.ReproModesApplier
import logging.getOrReportError

/**
 * Listens to configurations changes.
 */
class ReproConfigHandler(
    private val configurationsProvider: ReproSettingsSource,
    reproRuntimeStateHandlerDelegate: ReproModesApplier
) : ConfigurationListener, ConfigurationsSyncer {

    private val reproRuntimeStateHandler: ConfigurationListener = reproRuntimeStateHandlerDelegate

    override fun reset() {
    }

    override fun applyModes(modesMap: Map<Int, Int>) {
        reproRuntimeStateHandler.applyModes(modesMap)
    }

    /**
     * parse repro configs
     * @param response configurations JSON.
     */
    override fun syncConfigurations(response: String?) {
        runCatching {
            val crashesJsonObject = response
                ?.let { JSONObject(it) }
                ?.optJSONObject("crashes")

            // Only a crashes object holding an rsa key changes the flag, so a null response or a
            // missing key leaves it as it is. The cast requires a ReproSettings source.
            crashesJsonObject?.takeIf { it.has("rsa") }
                ?.optBoolean("rsa", false)
                ?.let { (configurationsProvider as ReproSettings).isReproScreenshotsAvailable = it }
            crashesJsonObject
        }.getOrReportError("Error while parsing configurations", false)
    }
}
