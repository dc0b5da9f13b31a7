package app.channel

import java.io.IOException

/**
 * Told when a connection attempt completes (null on success) and of I/O errors on it.
 */
interface ConnectionDetector {
    fun onCompleted(e: Exception?)

    fun onIoException(e: IOException?)
}
