package common

import android.content.Context
import android.util.Log
import android.view.View
import app.strings.AppUtils
import java.io.File

/**
 * Small shared helpers: the disk-log directory, suppressed close errors, and the snackbar and network
 * checks of the screens.
 */
object CommonUtils {
    private const val TAG = "CommonUtils"

    /**
     * The directory of the SDK's disk logs under the app's files, created when missing.
     */
    @JvmStatic
    fun getDiskLogsDirectory(context: Context): File {
        val directory = File(File(context.filesDir, "instabug"), "logs")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    @JvmStatic
    fun addSuppressed(throwable: Throwable, suppressed: Throwable) {
        if (throwable !== suppressed) {
            throwable.addSuppressed(suppressed)
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = AppUtils.isNetworkAvailable(context)

    @JvmStatic
    fun showSnackbar(view: View, message: String?, duration: Int, isSuccess: Boolean) =
        AppUtils.showSnackbar(view, message, duration, isSuccess)

    /**
     * A confirmation for the user; written to the log when no screen shows it.
     */
    @JvmStatic
    fun showMessage(handler: Any?, message: String?) {
        Log.i(TAG, message ?: "")
    }
}
