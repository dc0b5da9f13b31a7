package app.dependencies

import android.content.Context
import android.content.SharedPreferences
import app.di3.PreferenceFactory

/**
 * What crash reporting's services are built from: the application context (null while the SDK has
 * none) and the crash preferences ("instabug_crash"), opened on first use.
 */
class DependencyContainer(@JvmField val context: Context?) {

    @JvmField
    val lazyPreferences: Lazy<SharedPreferences?> = lazy {
        context?.let { PreferenceFactory.getPreferences(it, "instabug_crash") }
    }
}
