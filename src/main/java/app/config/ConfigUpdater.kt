/*
 * Applies a fetched JSON configuration to one of two targets, a list of screenshot listeners or a
 * network configuration provider, chosen by which constructor built the object. The private type
 * code (0 for listeners, 1 for the provider) selects the branch in update, and obj is cast back to
 * match it. The screenshot branch copies the manual_screenshot flag into the shared screenshot
 * settings. The network branch copies the W3C trace settings from network_config, or resets them
 * when that object is absent.
 */
package app.config

import app.collections.ScreenshotListener
import app.instabug.core.ServiceLocator
import app.screenshot.config.ManualUserStepsSettings
import app.diagnostics.DiagnosticsReporter
import app.logging.SdkLogger
import app.network.NetworkConfigProvider
import app.util.ConcurrentMapHelper
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random

class ConfigUpdater private constructor(private val type: Int, private val obj: Any) : ConfigurationHandler {

    override fun update(jsonObject: JSONObject) {
        when(type) {
            0 -> {
                (obj as List<ScreenshotListener>).forEach {
                    runCatching {
                        val screenshotConfig = ServiceLocator.screenshotConfig.value as ManualUserStepsSettings
                        val enabled = jsonObject.optBoolean("manual_screenshot", false)
                        screenshotConfig.isManualScreenshotEnabled = enabled
                    }.onFailure { e ->
                        val message = ConcurrentMapHelper.errorMessage(null, e)
                        DiagnosticsReporter.reportNonFatal(0, message, e)
                        SdkLogger.logError("IBG-Core", message, e)
                    }

                }
            }
            else -> {
                val jsonObjectNetworkConfig = jsonObject.optJSONObject("network_config")
                if (jsonObjectNetworkConfig != null) {
                    val w3cExternalTraceID =
                            jsonObjectNetworkConfig.optDouble("w3c_external_trace_id_enabled", 0.0)
                    var newConfiguration = (obj as NetworkConfigProvider).w3cExternalTraceIdFeatureAvailable

                    if (newConfiguration != null) {
                        // A sample is drawn only when none is stored yet or the stored percentage
                        // is 0.0, so an existing sample survives later updates; the draw is
                        // rounded to two places, e.g. 0.456 becomes 0.46.
                        if (newConfiguration.randomValue == 0.0 || newConfiguration.percentage == 0.0) {
                            val w3cID = BigDecimal.valueOf(Random().nextDouble() * (1 - 0)).setScale(2, RoundingMode.HALF_UP).toDouble()
                            newConfiguration.randomValue = w3cID
                        }
                        newConfiguration.percentage = w3cExternalTraceID

                    }
                    // Written back even when null, in which case only the header flags below
                    // change.
                    obj.w3cExternalTraceIdFeatureAvailable = newConfiguration


                    val generatedHeader =
                            jsonObjectNetworkConfig.optBoolean("w3c_generated_header", false)
                    obj.generateHeader = generatedHeader

                    val caughtHeader = jsonObjectNetworkConfig.optBoolean("w3c_caught_header", false)
                    obj.capturedHeader = caughtHeader
                } else {
                    (obj as NetworkConfigProvider).resetW3cExternalTraceIdFeatureAvailable()
                    obj.resetGenerateHeader()
                    obj.resetCapturedHeader()
                }
            }
        }

    }

    constructor(configurationProvider: NetworkConfigProvider) : this(1, configurationProvider)
    constructor(listeners: List<ScreenshotListener>) : this(0, listeners)
}
