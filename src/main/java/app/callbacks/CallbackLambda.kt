package app.callbacks

import app.crash.CrashMetadataCallback
import app.logging.SdkLogger
import org.json.JSONObject

/**
 * A callback told apart by kind. Kind 19 gets the metadata an early-capture crash mapped to (value
 * is the crash as it was stored) and tells the owner of it when the owner takes crash metadata; a
 * crash that could not be mapped is only logged.
 */
class CallbackLambda(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val value: Any?) : (Any?) -> Unit {
    override fun invoke(metadata: Any?) {
        if (metadata == null) {
            SdkLogger.log("IBG-CR", "Couldn't map the early-capture crash " + (value as JSONObject?)?.optString("id"))
            return
        }
        (owner as? CrashMetadataCallback)?.onCrashReported(metadata)
    }
}
