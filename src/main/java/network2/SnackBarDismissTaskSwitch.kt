package network2

import app.ui.holder.ViewHolderBundle
import java.io.Closeable
import java.io.InputStream

/**
 * An HTTP response of the transport: the request it answers, the status code, the headers and the
 * body (the error stream for a non-200 status); closing it closes the body and releases the
 * connection.
 */
class SnackBarDismissTaskSwitch(
    val request: ViewHolderBundle,
    val code: Int,
    val headers: Map<String?, List<String>>,
    val body: InputStream?,
    private val release: () -> Any?,
) : Closeable {
    override fun close() {
        try {
            body?.close()
        } finally {
            release()
        }
    }
}
