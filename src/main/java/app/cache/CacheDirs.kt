package app.cache

import commons.CommonsLocator
import java.io.File

/** The crash features' cache folders. */
object CacheDirs {

    /** The running session's cache folder; null before a session has one. */
    @JvmStatic
    fun getCurrent(): File? = CommonsLocator.sessionCacheDirectory().getCurrentSessionDirectory()
}
