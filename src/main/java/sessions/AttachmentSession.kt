package sessions

import android.net.Uri
import java.util.concurrent.CopyOnWriteArrayList

/** The files picked for the report being written; reset empties the list for the next report. */
class AttachmentSession private constructor() {
    private val uris = CopyOnWriteArrayList<Uri>()

    val attachments: List<Uri>
        get() = uris.toList()

    fun add(uri: Uri) {
        uris.add(uri)
    }

    fun reset() {
        uris.clear()
    }

    companion object {
        private val instance = AttachmentSession()

        @JvmStatic
        fun getInstance(): AttachmentSession = instance
    }
}
