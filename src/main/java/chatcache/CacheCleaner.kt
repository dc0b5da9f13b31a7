package chatcache

import android.content.Context
import java.io.File

/** Clears the chat part's disk caches (issues and conversations) from the app's cache directory. */
class CacheCleaner(val context: Context?) {
    fun clear() {
        val dir = context?.cacheDir ?: return
        File(dir, "issues.cache").delete()
        File(dir, "conversations.cache").delete()
    }
}
