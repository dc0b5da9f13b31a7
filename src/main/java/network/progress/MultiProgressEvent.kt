package network.progress

/** Upload progress of one file of a multi-file request, named by [requestId]. */
data class MultiProgressEvent(
    val requestId: String?,
    val bytesSent: Int,
    val totalBytesSent: Int,
    val totalBytesToSend: Int
)
