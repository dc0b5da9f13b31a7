package windows

import android.view.View
import android.view.WindowManager

/** One window of the app: its root view and its layout parameters (which tell its type). */
class ViewDrawer(
    @JvmField val view: View,
    @JvmField val layoutParams: WindowManager.LayoutParams,
)
