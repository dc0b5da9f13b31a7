/*
 * Wraps the attachment internal directory lookup as a one-argument function, passing the nullable
 * context straight through.
 */
package app.services4

import android.content.Context
import app.util2.AppUtils
import java.io.File

/**
 * Reference to AppUtils.getAttachmentInternalDirectory.
 */
class AttachmentDirectoryProvider : Function1<Context?, File?> {

    override fun invoke(context: Context?): File? {
        return AppUtils.getAttachmentInternalDirectory(context)
    }

}
