package app.support3

import app.core.InstabugFacade
import prefs.InstabugPrefs
import kotlin.jvm.internal.Lambda

/** Creates [InstabugPrefs] for the SDK context, or returns null while no context is available. */
class ContextCacheFactory(arity: Int) : Lambda<InstabugPrefs?>(arity), Function0<InstabugPrefs?> {
    /**
     * Builds a new prefs object on every call, and returns null while the facade holds no context.
     */
    override fun invoke(): InstabugPrefs? =

            InstabugFacade.getContext()?.let { InstabugPrefs(it) }

    companion object {

        @JvmField
        val instance = ContextCacheFactory(0)
    }
}
