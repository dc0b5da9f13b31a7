package app.lambda

import app.attachments.Attachment
import app.attachments.AttachmentHandler
import app.crash.CrashMetadata
import app.datahub.LogStore
import app.files.FileFinder
import app.files.Operation
import app.report.AttachmentType
import java.io.File

/**
 * A log store's work submitted to its queue, by kind: 4 runs the attachment handler's operation on
 * the store's directory; 5 (IBG logs) and 6 (network logs) attach the log file the finder picks to
 * the report.
 */
class StoreLambda(private val store: LogStore, private val first: Any?, private val second: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> store.executeForDirectory(first as AttachmentHandler, second as FileFinder)
        5, 6 -> {
            val report = second as CrashMetadata
            val file = store.execute(SelectedFile, first as FileFinder) as File?
            if (file != null && file.exists()) {
                val attachment = Attachment()
                attachment.name = file.name
                attachment.localPath = file.absolutePath
                attachment.type = AttachmentType.ATTACHMENT_FILE
                report.registry.attachments = report.registry.attachments + attachment
            }
            file
        }
        else -> throw IllegalArgumentException("Unknown store task $kind")
    }

    /** The operation that answers the file it is run on. */
    private object SelectedFile : Operation {
        override fun invoke(input: Any?): Any? = input
    }
}
