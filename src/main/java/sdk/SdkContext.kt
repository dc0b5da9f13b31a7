package sdk

import android.content.Context
import app.collections.AppContextHolder

/** The event-logging core's context and application id, for code that needs them to be there. */
object SdkContext {
    @JvmStatic
    fun getApplicationContext(): Context =
        AppContextHolder.getApplicationContext() ?: throw IllegalStateException("The SDK has not been initialized")

    @JvmStatic
    fun getApplicationId(): String? = AppContextHolder.getApplicationId()
}
