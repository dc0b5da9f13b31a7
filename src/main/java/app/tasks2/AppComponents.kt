package app.tasks2

import android.content.Context

/** The app's measurement components: the app context and its one measurement client. */
class AppComponents(@JvmField val context: Context) {
    private val client by lazy { EventDispatcher(this) }

    fun serviceClient(): EventDispatcher = client
}
