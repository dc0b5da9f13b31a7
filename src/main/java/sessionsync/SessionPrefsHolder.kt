package sessionsync

import android.content.Context
import app.core.InstabugFacade
import prefs.SdkPrefs

/** The sessions sync's stored times (last request start, rate limit end); null while the SDK has no context. */
object SessionPrefsHolder {
    @JvmField
    val preferences: Lazy<SdkPrefs?> = lazy {
        InstabugFacade.getApplicationContext()?.let {
            SdkPrefs(it.getSharedPreferences("instabug_sessions", Context.MODE_PRIVATE))
        }
    }
}
