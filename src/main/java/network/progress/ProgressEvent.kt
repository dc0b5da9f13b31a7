package network.progress

/** Upload progress of one file: bytes sent by the last write, sent so far, and to send in all. */
data class ProgressEvent(val bytesSent: Int, val totalBytesSent: Int, val totalBytesToSend: Int)
