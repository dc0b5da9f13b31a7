package codeless

import android.util.Log
import android.view.View

/** Logs an indexed view: its class, id and text, with the screen it was found on. */
object ViewEventLogger {

    @JvmStatic
    fun logView(view: View, rootView: View, screenName: String) {
        val idName = if (view.id != View.NO_ID) {
            runCatching { rootView.resources.getResourceEntryName(view.id) }.getOrNull()
        } else null
        Log.d("ViewIndexer", "$screenName: ${view.javaClass.simpleName} ${idName ?: ""} \"${ViewHierarchy.getText(view)}\"")
    }
}
