package sessionsync

import android.content.Context
import app.core.InstabugFacade
import prefs.SdkPrefs

/** The sessions sync's stored times (last request start, rate limit end); null while the SDK has no context. */
object SessionPrefsHolder {
    @JvmField
    val preferences: Lazy<SdkPrefs?> = object : Lazy<SdkPrefs?> {
        private var cached: SdkPrefs? = null
        override val value: SdkPrefs?
            @Synchronized get() = cached ?: InstabugFacade.getApplicationContext()?.let {
                SdkPrefs(it.getSharedPreferences("instabug_sessions", Context.MODE_PRIVATE))
            }.also { cached = it }
        override fun isInitialized(): Boolean = cached != null
    }
}
