package diagnostics

import android.util.Log

/**
 * Reports an error the SDK recovered from: it is logged under the SDK's core tag with its
 * message. [defaults] is the mask of the optional arguments the compiled caller left unset.
 */
fun reportNonFatalInternal(defaults: Int, message: String, error: Throwable) {
    Log.w("IBG-Core", "non-fatal: $message", error)
}
