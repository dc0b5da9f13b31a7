package appcontext

import android.content.Context
import app.collections.AppContextHolder

/** The application context the SDK's background work uses; null before the app has one. */
object ContextHolder {
    @JvmStatic
    fun getContext(): Context? = AppContextHolder.getApplicationContext()
}
