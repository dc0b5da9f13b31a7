package crashshield

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Facebook's crash shield seen from the SDK's classes: a class or object that threw is flagged and its
 * shielded code is skipped afterwards.
 */
object CrashShield {
    @JvmStatic
    fun isObjectCrashing(target: Any): Boolean = CrashShieldHandler.isObjectCrashing(target)

    @JvmStatic
    fun isDisabled(target: Any): Boolean = CrashShieldHandler.isObjectCrashing(target)

    @JvmStatic
    fun handleThrowable(target: Any, throwable: Throwable) = CrashShieldHandler.handleThrowable(throwable, target)

    @JvmStatic
    fun handle(target: Any, throwable: Throwable) = CrashShieldHandler.handleThrowable(throwable, target)
}
