package settings

import android.content.Context

/**
 * Opens a holder's preferences on first use: kind 1 the SDK settings, kind 0 the SDK's own state. The
 * holder keeps its context in primary.
 */
class SettingsLazyInitializer(private val holder: app.wrapper.MultiPurposeHolder, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val context = holder.primary as Context
        val name = if (kind == 1) "instabug_settings" else "instabug_state"
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
