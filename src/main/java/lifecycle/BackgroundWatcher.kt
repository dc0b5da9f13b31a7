/*
 * Tracks whether the app's UI is hidden and tells the listeners when that changes. After
 * initialize registers the single instance with the application, a UI-hidden memory trim marks the
 * app as in the background. An activity being created or resumed marks it as in the foreground
 * again.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells listeners when the app goes to the background (its UI hidden) and comes back.
 */
class BackgroundWatcher private constructor() : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Told the new state: true in the background.
     */
    interface Listener {
        fun onBackgroundStateChanged(background: Boolean)
    }

    /**
     * The copy-on-write list lets listeners be added while a notification loop runs. The loop
     * walks the list as it stood when the loop began.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    @Volatile
    var isInBackground = false
        private set

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    private fun setBackground(background: Boolean) {
        // A call with the current state is dropped, so two resumes in a row notify no one the
        // second time.
        if (isInBackground != background) {
            isInBackground = background
            for (listener in listeners) listener.onBackgroundStateChanged(background)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = setBackground(false)

    override fun onActivityResumed(activity: Activity) = setBackground(false)

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) setBackground(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}

    companion object {
        @JvmStatic
        val instance = BackgroundWatcher()

        @Volatile
        private var initialized = false

        @JvmStatic
        fun initialize(application: Application) {
            // Locking the instance and checking the flag means that a second initialize, from any
            // thread, registers nothing more.
            synchronized(instance) {
                if (!initialized) {
                    application.registerActivityLifecycleCallbacks(instance)
                    application.registerComponentCallbacks(instance)
                    initialized = true
                }
            }
        }
    }
}
