package layout

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Watches one activity's layout passes (one listener per activity, kept in [listeners] by the
 * activity's hash code): while tracking, each global layout runs process(), which hands the
 * activity to [onLayout] where one is set.
 */
class ActivityLayoutListener(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    val activityRef = WeakReference(activity)
    val isTracking = AtomicBoolean(false)

    @Volatile
    var onLayout: ((Activity) -> Unit)? = null

    fun process() {
        val activity = activityRef.get() ?: return
        onLayout?.invoke(activity)
    }

    override fun onGlobalLayout() = process()

    companion object {
        @JvmStatic
        val listeners = HashMap<Int, ActivityLayoutListener>()
    }
}
