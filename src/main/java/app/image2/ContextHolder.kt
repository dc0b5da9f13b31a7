package app.image2

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/** Holds the context an image load was started for, without keeping it alive. */
class ContextHolder(context: Context) {
    @JvmField
    val contextRef = ContextRef(context)

    /** A weak reference to the context that tells why the context can no longer be used. */
    class ContextRef(context: Context) {
        private val reference = WeakReference(context)

        /** Null while the context is usable; otherwise why it is not. */
        fun deathReason(): String? {
            val context = reference.get() ?: return "Context reference null"
            if (context is Activity) {
                if (context.isFinishing) return "Activity.isFinishing"
                if (context.isDestroyed) return "Activity.isDestroyed"
            }
            return null
        }
    }
}
