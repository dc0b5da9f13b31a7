package storage

import android.content.Context

/** Stored times the screens read back: when the live-show banner last asked for shows ("MM/dd/yyyy HH:mm"). */
object SharedPrefUtils {

    private const val LAST_REFRESH = "dailog_timed_show"

    /** The time the kundli screen last fetched live shows, or null before the first fetch. */
    @JvmStatic
    fun getLastRefreshTime(context: Context): String? =
        context.getSharedPreferences(LAST_REFRESH, Context.MODE_PRIVATE).getString(LAST_REFRESH, null)
}
