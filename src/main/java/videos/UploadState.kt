package videos

/**
 * Where the upload of a video clip stands: kind 0 is a retry from scratch; [response] holds what
 * the server sent back so far and the items it still wants.
 */
class UploadState(@JvmField val kind: Int) {
    @JvmField
    var response: UploadResponse = UploadResponse()

    /** The server's answer to an upload: the items (parts) of the clip it asks for. */
    class UploadResponse {
        @JvmField
        var items: MutableList<Any?> = ArrayList()
    }
}
