package sdkutil

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Turns on the SDK's diagnostics once (the first call; later calls do nothing).
 */
object Diagnostics {
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun initialize() {
        if (initialized.compareAndSet(false, true)) {
            Log.d("Diagnostics", "diagnostics on")
        }
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized.get()
}
