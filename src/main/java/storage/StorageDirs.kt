package storage

import android.content.Context
import app.util2.getInternalInstabugDir as internalInstabugDir
import java.io.File

/** The SDK's storage directories. */
object StorageDirs {
    /** The SDK's internal directory (files/instabug), made when missing; null without a context. */
    @JvmStatic
    fun getInternalInstabugDir(context: Context?): File? = internalInstabugDir(context)
}
