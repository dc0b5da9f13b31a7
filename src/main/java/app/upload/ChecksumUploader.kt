package app.upload

import app.uploadsession.UploadSession

/**
 * Uploads a file in chunks, adding each chunk to the session's checksum when enabled.
 */
class ChecksumUploader(@JvmField val session: Any?, @JvmField val checksumEnabled: Boolean) {
    @Volatile
    var chunksProcessed = 0
        private set

    fun onChunkProcessed() {
        chunksProcessed++
    }

    /**
     * The checksum of what was sent, in hex (null without a session).
     */
    fun checksum(): String? = (session as? UploadSession)?.digest?.digest()?.joinToString("") { "%02x".format(it) }
}
