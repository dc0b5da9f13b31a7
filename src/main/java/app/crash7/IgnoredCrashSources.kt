package app.crash7

import app.collections.AppContextHolder
import app.collections.FeatureFlags
import app.crashlog.CrashTypes
import app.crashlog.ErrorLogger
import app.errorreport.ErrorReportBuilder
import java.util.Collections
import java.util.WeakHashMap

object IgnoredCrashSources {

    @JvmField
    val ignoredObjects: MutableSet<Any> = Collections.newSetFromMap<Any>(WeakHashMap())

    @JvmField
    var enabled = false

    @JvmStatic
    fun isIgnored(obj: Any): Boolean {
        return ignoredObjects.contains(obj)
    }

    @JvmStatic
    fun reportIgnoredCrash(obj: Any, throwable: Throwable?) {
        // While disabled nothing is recorded, so isIgnored stays false for objects reported then.
        if (!enabled) return

        ignoredObjects.add(obj)

        val logger = AppContextHolder.instance
        if (FeatureFlags.isEnabled()) {
            ErrorLogger.log(throwable)
            ErrorReportBuilder.create(throwable, CrashTypes.CrashShield).report()
        }
    }
}
