package pixelcopy

import android.os.Handler
import android.os.HandlerThread

/** The thread pixel copies report back on, started when first needed. */
object CaptureHandlers {
    @JvmStatic
    val handler: Lazy<Handler> = lazy {
        val thread = HandlerThread("IBG-pixel-copy")
        thread.start()
        Handler(thread.looper)
    }
}
