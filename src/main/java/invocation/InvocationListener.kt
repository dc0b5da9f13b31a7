package invocation

import android.net.Uri

/**
 * Told when the SDK is invoked to open its dialog, with an attachment URI and tags.
 */
interface InvocationListener {
    fun openInstabugDialog(uri: Uri?, vararg args: String?)
}
