package app.attachment.processing

import app.featurerequest.details.AttachmentLoadedCallback
import attachments.Attachment
import java.io.File

/** Loads an attachment for display: it is loaded when its local file is there, else it failed. */
object AttachmentProcessor {
    @JvmStatic
    fun process(attachment: Attachment?, callback: AttachmentLoadedCallback) {
        val path = attachment?.localPath
        if (path != null && File(path).isFile) {
            callback.onLoaded(attachment)
        } else {
            callback.onFailed()
        }
    }
}
