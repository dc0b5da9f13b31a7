package billing

import android.util.Log
import java.lang.reflect.Method

/** Reflective calls on the billing client's classes, which the app does not link against. */
object ReflectionUtils {
    /**
     * Calls [method] on [obj] cast to [clazz] (a null obj calls a static method) with [args];
     * null when the method is missing or the call fails.
     */
    @JvmStatic
    fun invokeMethod(method: Method?, clazz: Class<*>?, obj: Any?, vararg args: Any?): Any? {
        if (method == null || clazz == null) return null
        return try {
            method.invoke(if (obj == null) null else clazz.cast(obj), *args)
        } catch (e: Exception) {
            Log.w("ReflectionUtils", "call of ${method.name} failed", e)
            null
        }
    }
}
