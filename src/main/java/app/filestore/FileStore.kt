package app.filestore

import android.content.Context
import java.io.File

/**
 * The root directory of the crash part's files, under the app's files directory.
 */
class FileStore(context: Context) {
    @JvmField
    val rootDir: Any = File(context.filesDir, ".com.google.firebase.crashlytics").apply { mkdirs() }
}
