package app.core

/** A file message handler that also hears how far its file's upload has got. */
fun interface UploadProgressHandler {
    fun onProgress(bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}
