package surveyconfig

import android.content.Context
import android.os.Build

/**
 * The host app as surveys see it: its version code, read from the package manager (-1 when unknown).
 * The context is the one given to init, else the application's.
 */
object AppInfo {
    @JvmField
    val STATE: AppInfo = this

    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getVersionCode(): Long {
        val ctx = context ?: app.collections.AppContextHolder.getApplicationContext() ?: return -1L
        return try {
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
        } catch (e: Exception) {
            -1L
        }
    }
}
