package shield

import app.crash7.IgnoredCrashSources

/** The crash shield (IgnoredCrashSources) under the names the event-logging core calls it by. */
object CrashShield {
    @JvmStatic
    fun isDisabled(obj: Any): Boolean = IgnoredCrashSources.isIgnored(obj)

    @JvmStatic
    fun isCrashing(obj: Any): Boolean = IgnoredCrashSources.isIgnored(obj)

    @JvmStatic
    fun handleThrowable(obj: Any, throwable: Throwable?) = IgnoredCrashSources.reportIgnoredCrash(obj, throwable)

    @JvmStatic
    fun handle(obj: Any, throwable: Throwable?) = IgnoredCrashSources.reportIgnoredCrash(obj, throwable)
}
