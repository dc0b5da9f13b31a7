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
}
