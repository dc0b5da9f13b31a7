package app.core

/** A multiple-files message handler that hears how far each file's upload has got. */
fun interface UploadProgressListener {
    fun onFileUploadProgress(requestId: String?, bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}
