package core

import android.content.Context

/**
 * The SDK core's application context (null before init).
 */
object CoreFacade {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context? = context
}
