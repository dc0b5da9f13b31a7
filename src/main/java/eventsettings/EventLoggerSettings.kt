package eventsettings

import appevents.FlushBehavior

/** Process-wide settings of the app-event logger. */
object EventLoggerSettings {
    @Volatile
    private var flushBehavior = FlushBehavior.AUTO

    @JvmStatic
    fun getFlushBehavior(): FlushBehavior = flushBehavior

    @JvmStatic
    fun setFlushBehavior(behavior: FlushBehavior) {
        flushBehavior = behavior
    }

    /** The install referrer kept in the app event preferences, or null. */
    @JvmStatic
    fun getInstallReferrer(): String? = util.ContextInitializer.getApplicationContext()
        ?.getSharedPreferences("com.facebook.sdk.appEventPreferences", android.content.Context.MODE_PRIVATE)
        ?.getString("install_referrer", null)
}
