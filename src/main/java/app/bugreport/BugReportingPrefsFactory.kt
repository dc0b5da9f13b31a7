package app.bugreport

import android.content.SharedPreferences
import app.core.InstabugFacade
import app.di3.PreferenceFactory

/**
 * Every invocation repeats the context and preference lookup; nothing is cached here.
 */
object BugReportingPrefsFactory {
    // null while no application context is available
    val instance: () -> SharedPreferences? = {
        InstabugFacade.getContext()?.let { PreferenceFactory.getPreferences(it, "instabug_bug_reporting") }
    }
}
