package metadata

import android.content.res.Resources
import app.holder.ConfigProvider
import java.util.Locale

/** Device details that go with a session: screen size, locale and the SDK's stored UUID. */
object AppInfo {
    /** "widthxheight" of the display in pixels. */
    @JvmStatic
    fun getScreenSize(): String {
        val metrics = Resources.getSystem().displayMetrics
        return metrics.widthPixels.toString() + "x" + metrics.heightPixels
    }

    @JvmStatic
    fun getLocale(): String = Locale.getDefault().toString()

    @JvmStatic
    fun getUuid(): String? = ConfigProvider.getUuid()
}
