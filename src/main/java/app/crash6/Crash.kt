package app.crash6

import android.net.Uri
import app.attachments.Attachment
import app.crash2.CrashType
import app.report.AttachmentType
import crash.CrashState
import entities.AstroSearchFilter
import state.ReportState

/**
 * One crash incident on its way to the server: its id, the crash JSON (payload, with its "error"
 * object), its metadata (metadata id and extras), the upload state and the token the server gave
 * it, and the files attached to it.
 */
class Crash(
    @JvmField var id: String?,
    @JvmField var metadata: ReportState,
    @JvmField var type: CrashType,
) {
    /** The crash JSON; null until it is written. */
    @JvmField
    var payload: String? = null

    /** The title sent with the report. */
    @JvmField
    var message: String? = null

    /** Whether the app reported it itself (non-fatal) rather than crashing. */
    @JvmField
    var handled: Boolean = false

    @JvmField
    var threadsDetails: String? = null

    /** JSON text the server groups crashes by. */
    @JvmField
    var groupingString: String? = null

    /** The time of the crash in ms, as text. */
    @JvmField
    var reportedAt: String? = null

    /** The token the server gave the crash once it was uploaded, under which its logs go. */
    @JvmField
    var serverToken: String? = null

    @JvmField
    var status: CrashState = CrashState.NOT_AVAILABLE

    /** Whether repro steps were on when it crashed. */
    @JvmField
    var isReproEnabled: Boolean = false

    @JvmField
    val attachmentsHolder = AttachmentsHolder()

    // The device state captured with it and its severity (the crash request steps)
    @JvmField
    var state: DeviceState? = null

    @JvmField
    var level: CrashLevel? = null

    /** The attached files as attachment rows: row id (-1 while not stored), key (the name), file path. */
    val attachments: AttachmentRows
        get() = AttachmentRows(attachmentsHolder.attachments.map {
            AstroSearchFilter(if (it.id > 0) it.id.toLong() else -1L, it.name, it.localPath)
        })

    class AttachmentRows(@JvmField val items: List<AstroSearchFilter>)

    /** The files attached to the crash. */
    class AttachmentsHolder {
        @JvmField
        val attachments: MutableList<Attachment> = ArrayList()

        /**
         * Attaches the file at uri as the given kind (named like an AttachmentType constant; any
         * other name is NOT_AVAILABLE). A null uri or one without a path is ignored.
         */
        fun addAttachment(uri: Uri?, type: Enum<*>, encrypted: Boolean) {
            val path = uri?.path ?: return
            val attachment = Attachment()
            attachment.name = uri.lastPathSegment
            attachment.localPath = path
            attachment.type = AttachmentType.values().firstOrNull { it.name == type.name } ?: AttachmentType.NOT_AVAILABLE
            attachment.isEncrypted = encrypted
            attachments.add(attachment)
        }

        fun add(uri: Uri?, type: Enum<*>, encrypted: Boolean) = addAttachment(uri, type, encrypted)
    }
}
