package appcontext

import android.content.Context

/**
 * The application context (null before the app is attached).
 */
object ContextProvider {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context? = context
}
