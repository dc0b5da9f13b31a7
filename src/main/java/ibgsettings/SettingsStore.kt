package ibgsettings

import app.holder.SdkSettings
import app.invocation.InvocationEvent

/** What the build sets on the SDK: the app token, how the SDK is invoked and its settings. */
class SettingsStore private constructor() {
    @Volatile
    var appToken: String? = null

    @Volatile
    var invocationEvents: Array<InvocationEvent>? = null

    @Volatile
    var sdkSettings: SdkSettings? = null

    /** When the current session started, in seconds since the epoch; 0 while none is recorded. */
    @Volatile
    var sessionStartTime: Long = 0L

    companion object {
        private val INSTANCE = SettingsStore()

        @JvmStatic
        fun getInstance(): SettingsStore = INSTANCE
    }
}
