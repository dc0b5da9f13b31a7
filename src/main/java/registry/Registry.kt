package registry

import android.net.Uri
import app.attachments.Attachment
import app.report.AttachmentType

/** The files attached to an incident; [kind] tells which kind of incident keeps them. */
class Registry(val kind: Int) {
    @Volatile
    var attachments: List<Attachment> = emptyList()

    /** Attaches the file at [uri] as [type]; [isEncrypted] when it is stored encrypted. */
    @Synchronized
    fun add(uri: Uri, type: AttachmentType, isEncrypted: Boolean) {
        attachments = attachments + Attachment().also {
            it.name = uri.lastPathSegment
            it.localPath = uri.path
            it.type = type
            it.isEncrypted = isEncrypted
        }
    }
}
