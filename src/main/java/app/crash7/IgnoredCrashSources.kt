/*
 * Tracks the objects whose crashes have been reported and answers whether a given object is in
 * that set. reportIgnoredCrash does nothing while enabled is false. Otherwise it adds the object
 * and, when FeatureFlags is on, logs the throwable and sends a CrashShield report. Every other
 * method forwards to one of these two.
 */
package app.crash7

import app.collections.AppContextHolder
import app.collections.FeatureFlags
import app.crashlog.CrashTypes
import app.crashlog.ErrorLogger
import app.errorreport.ErrorReportBuilder
import java.util.Collections
import java.util.WeakHashMap

object IgnoredCrashSources {

    /**
     * Backed by a WeakHashMap, so membership uses equals and hashCode, and an entry lasts only
     * while the object is reachable elsewhere.
     */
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
        if (!enabled) return

        // The object is recorded before the flag check, so isIgnored turns true even when no
        // report goes out.
        ignoredObjects.add(obj)

        val logger = AppContextHolder.instance
        if (FeatureFlags.isEnabled()) {
            ErrorLogger.log(throwable)
            ErrorReportBuilder.create(throwable, CrashTypes.CrashShield).report()
        }
    }

    // The same two calls under the names their callers use.
    @JvmStatic
    fun isCrashing(obj: Any): Boolean = isIgnored(obj)

    @JvmStatic
    fun isDisabled(obj: Any): Boolean = isIgnored(obj)

    @JvmStatic
    fun isObjectCrashing(obj: Any): Boolean = isIgnored(obj)

    @JvmStatic
    fun handle(obj: Any, throwable: Throwable?) = reportIgnoredCrash(obj, throwable)

    @JvmStatic
    fun handleThrowable(obj: Any, throwable: Throwable?) = reportIgnoredCrash(obj, throwable)

    @JvmStatic
    fun report(obj: Any, throwable: Throwable?) = reportIgnoredCrash(obj, throwable)

    @JvmStatic
    fun isBlocked(obj: Any): Boolean = isIgnored(obj)
}
