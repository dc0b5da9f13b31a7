/*
 * One shared instance reads and writes strings; each call looks the preferences up afresh from the
 * application context, and putString's apply() updates memory at once while writing to disk in the
 * background.
 */
package storage

import android.content.Context
import util.ContextInitializer

/** The SDK's small key-value store (the "instabug_storage" preferences); empty without a context. */
class StorageProvider private constructor() {
    private fun preferences() =
        ContextInitializer.getApplicationContext()?.getSharedPreferences("instabug_storage", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences()?.getString(key, null)

    fun putString(key: String, value: String?) {
        preferences()?.edit()?.putString(key, value)?.apply()
    }

    companion object {
        private val INSTANCE = StorageProvider()

        @JvmStatic
        fun getInstance(): StorageProvider = INSTANCE
    }
}
