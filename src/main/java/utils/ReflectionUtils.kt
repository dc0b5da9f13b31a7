package utils

import java.io.File

/**
 * Calls a class-loader path method by name through reflection: its parameters are a list (of the
 * given type), a directory File, and a second list (of the given type).
 */
object ReflectionUtils {
    @JvmStatic
    fun invokeMethod(target: Any?, name: String, firstType: Class<*>, first: Any?, directory: File?, secondType: Class<*>, second: Any?): Any? {
        if (target == null) return null
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                val method = type.getDeclaredMethod(name, firstType, File::class.java, secondType)
                method.isAccessible = true
                return method.invoke(target, first, directory, second)
            } catch (e: NoSuchMethodException) {
                type = type.superclass
            }
        }
        throw NoSuchMethodException(name)
    }
}
