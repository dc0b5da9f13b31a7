/*
 * Provides two shared no-argument factories: callbackFactory creates a new ScreenshotListener on
 * each call, and trackerFactory creates r_2 from the context held by InstabugFacade. That context
 * is cast to Application, so it must be the application context; without a context, invoke returns
 * null.
 */
package app.mirazo

import android.app.Application
import app.collections.ScreenshotListener
import app.core.InstabugFacade
import app.di3.PreferenceFactory
import app.di3.featuresManager
import app.prefs2.InstabugFeaturesManager
import com.instabug.library.tracking.r_2
import kotlin.jvm.internal.Lambda

// Lazy initializers: kind 0 builds a ScreenshotListener, any other kind builds r_2 for the application context
class LazyFactory(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    companion object {
        @JvmField
        val callbackFactory = LazyFactory(0, 0)
        @JvmField
        val trackerFactory = LazyFactory(0, 1)
    }
    override fun invoke(): Any? = when (kind) {
        0 -> ScreenshotListener()
        else -> {
            InstabugFacade.getContext()?.let {
                val application = it as Application
                val featuresRegistry: InstabugFeaturesManager = PreferenceFactory.featuresManager
                r_2(application)
            }
        }
    }
}
