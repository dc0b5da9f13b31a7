package contextprovider

import android.content.Context

/**
 * Gives a module holding the application context.
 */
class ContextFactory(@JvmField val module: Module) {
    /**
     * The module: its context (null before the app is attached).
     */
    class Module(@JvmField val context: Context?)
}
