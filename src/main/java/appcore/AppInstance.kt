package appcore

import android.content.Context

/**
 * One initialized app instance of the SDK: its context, usable until deleted.
 */
class AppInstance(context: Context, @JvmField val name: String = "[DEFAULT]") {
    @JvmField
    val context: Context = context.applicationContext ?: context

    @Volatile
    private var deleted = false

    fun delete() {
        deleted = true
    }

    fun ensureValid() {
        check(!deleted) { "FirebaseApp was deleted" }
    }
}
