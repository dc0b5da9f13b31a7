package app.appset

import android.content.Context
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Gives an app-set id when Play services can't: one random id per app, kept in its preferences.
 */
class AppSetIdFallbackClient(private val context: Context) {
    @JvmField
    val executor: Any = Executors.newSingleThreadExecutor() as ExecutorService

    fun getAppSetId(): String {
        val preferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
        return preferences.getString("app_set_id", null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString("app_set_id", it).putLong("app_set_id_creation_time", System.currentTimeMillis()).apply()
        }
    }
}
