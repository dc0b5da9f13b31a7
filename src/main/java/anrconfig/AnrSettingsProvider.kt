package anrconfig

import android.content.Context
import util.ContextInitializer

/** The ANR settings the server sent, kept in the "instabug_crash" preferences (off unless stored on). */
open class AnrSettingsProvider {
    open fun isEnabled(): Boolean =
        ContextInitializer.getApplicationContext()
            ?.getSharedPreferences("instabug_crash", Context.MODE_PRIVATE)
            ?.getBoolean("ANR_V2_ENABLED", false) ?: false
}
