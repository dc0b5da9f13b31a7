package app.sdk

import android.content.Context

/**
 * The application context the SDK was started with.
 */
object SdkContext {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getApplicationContext(): Context = checkNotNull(context) { "SDK context is not set" }
}
