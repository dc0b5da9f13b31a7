package app.concurrent

import android.os.StrictMode

/**
 * How the threads of an executor run: their process priority, and the StrictMode policy set on
 * them (null keeps the thread's own).
 */
class ThreadConfig(
    @JvmField val priority: Int,
    @JvmField val policy: StrictMode.ThreadPolicy?,
)
