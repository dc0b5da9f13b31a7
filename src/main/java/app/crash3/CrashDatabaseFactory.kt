/*
 * Supplies the "instabug_crash" preferences from PreferenceFactory, or null while InstabugFacade
 * has no context.
 */
package app.crash3

import app.core.InstabugFacade
import app.di3.PreferenceFactory

object CrashDatabaseFactory : Function0<Any?> {
    override fun invoke(): Any? {
        val context = InstabugFacade.getContext()
        return if (context == null) null else PreferenceFactory.getPreferences(context, "instabug_crash")
    }
}
