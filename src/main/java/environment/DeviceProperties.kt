package environment

import android.content.Context
import android.os.Build

/** The app's version name and code and the OS version, as the SDK reports them. */
object DeviceProperties {
    /** "name (code)", or "Unknown" when the package can't be read. */
    @JvmStatic
    fun getAppVersion(context: Context): String = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        info.versionName + " (" + info.longVersionCode + ")"
    } catch (e: Exception) {
        "Unknown"
    }

    /** The version code, or -1 when the package can't be read. */
    @JvmStatic
    fun getAppVersionCode(context: Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
    } catch (e: Exception) {
        -1L
    }

    @JvmStatic
    fun getOsVersion(): Int = Build.VERSION.SDK_INT
}
