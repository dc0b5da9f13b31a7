/*
 * One shared instance that passes each behavior, tag and message straight to the Facebook SDK's
 * Logger.log.
 */
package sdkinternal

import com.facebook.LoggingBehavior
import com.facebook.internal.Logger

/** The SDK's behaviour-filtered log (shared instance). */
class SdkLogger private constructor() {
    fun log(behavior: LoggingBehavior, tag: String, message: String) {
        Logger.log(behavior, tag, message)
    }

    companion object {
        @JvmStatic
        val shared = SdkLogger()
    }
}
