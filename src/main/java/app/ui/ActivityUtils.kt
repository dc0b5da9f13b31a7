package app.ui

import android.content.Context
import android.view.View

/**
 * Activity and layout helpers.
 */
object ActivityUtils {
    /**
     * Whether the context lays out right to left.
     */
    @JvmStatic
    fun isRtl(context: Context?): Boolean =
        context != null && context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
