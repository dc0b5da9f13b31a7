package app.helpers

import android.app.Application
import app.cache.CacheHolder
import app.core.InstabugFacade
import app.files.ValidatedFile
import app.push.PushService
import com.facebook.appevents.AppEventsLogger
import dex.DexInstaller

/**
 * Built without arguments it is the directory source of the early-capture crash cache
 * (crash_early_capture under the app's files); built with a kind it is the helper CommonUtils picks
 * for an API level, whose dex installation is the path-entries one.
 */
class FacebookSdkInitializer(@JvmField val kind: Int) : CacheHolder.DirectorySource, DexInstaller by PushService(kind) {

    constructor() : this(0)

    /** Null until the SDK has an application context. */
    override fun resolveDirectory(): ValidatedFile? {
        val context = InstabugFacade.getApplicationContext() ?: return null
        return ValidatedFile(context.filesDir, "crash_early_capture")
    }

    companion object {
        /** Reports the app's activation to the Facebook SDK (app events). */
        @JvmStatic
        fun activateApp(application: Application, applicationId: String?) {
            AppEventsLogger.activateApp(application, applicationId)
        }
    }
}
