package app.config

import android.content.Context
import android.content.SharedPreferences

/** The performance-monitoring settings the server sent, kept in the "instabug_apm" preferences. */
open class ConfigurationProviderImpl(context: Context?) {
    val preferences: SharedPreferences? = context?.getSharedPreferences("instabug_apm", Context.MODE_PRIVATE)
}
