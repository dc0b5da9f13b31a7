package app.entries

import java.io.IOException

/**
 * Told of an I/O error while reading entries.
 */
interface IoErrorListener {
    fun onIoError(iOException: IOException)
}
