package app.reportcache

import app.attachments.Attachment
import java.util.concurrent.CopyOnWriteArrayList

/** The attachments added to the report being composed, kept until it is sent or the SDK is reset. */
class AttachmentCache {
    @JvmField
    val attachments: MutableList<Attachment> = CopyOnWriteArrayList()

    fun reset() {
        attachments.clear()
    }

    companion object {
        @JvmField
        val instance = AttachmentCache()
    }
}
