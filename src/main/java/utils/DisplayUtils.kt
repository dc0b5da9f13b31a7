package utils

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/** Display sizes and direction for the fast-scroll views. */
object DisplayUtils {
    /** [dp] density-independent pixels as whole screen pixels. */
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    /** [sp] scaled pixels (text sizes) as whole screen pixels. */
    @JvmStatic
    fun spToPx(resources: Resources, sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics).toInt()

    @JvmStatic
    fun isRtl(resources: Resources): Boolean =
        resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
