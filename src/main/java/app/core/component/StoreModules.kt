package app.core.component

import app.collections.ScreenshotListener

/** The default store hooks a MainComponentFactory starts from, one per store. */
object StoreModules {
    @JvmField val storeA = ScreenshotListener()
    @JvmField val storeB = ScreenshotListener()
    @JvmField val storeC = ScreenshotListener()
    @JvmField val storeD = ScreenshotListener()
}
