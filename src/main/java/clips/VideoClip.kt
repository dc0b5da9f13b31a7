package clips

import videos.UploadState
import java.io.File

/**
 * A recorded video clip waiting to be uploaded: its file, the folder it is kept in and how its
 * upload stands.
 */
class VideoClip(@JvmField var file: File?) {
    @JvmField
    var directory: String? = null

    @JvmField
    var uploadState: UploadState = UploadState(0)
}
