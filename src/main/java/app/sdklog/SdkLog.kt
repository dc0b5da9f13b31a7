package app.sdklog

import android.util.Log

/** Log lines of the SDK core's stores. */
object SdkLog {
    /** A store step skipped because its feature is off. */
    @JvmStatic
    fun logDisabled() {
        Log.d("IBG-Core", "Feature is disabled, skipping")
    }
}
