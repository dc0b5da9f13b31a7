package app.datetime

import android.content.Context
import com.clevertap.android.sdk.StorageHelper
import java.util.concurrent.Callable

/**
 * Work of the preference cache on CleverTap's io task, by kind. Kind 0 builds the cache: whether
 * the next request is the first one is read from the stored preferences (true when never stored).
 */
class ChatNotifyClickRunnable(private val context: Context, private val kind: Int) : Callable<Void?> {
    override fun call(): Void? {
        if (kind != 0) throw IllegalArgumentException("Unknown cache task $kind")
        CacheInitializer.initialized = StorageHelper.getBoolean(context, "firstTimeRequest", true)
        return null
    }
}
