package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns

/**
 * Supplies the shared default built-ins instance.
 */
object BuiltInsProvider : Function0<DefaultBuiltIns> {
    /**
     * As a Function0, it can be passed as a no-argument supplier.
     */
    override fun invoke(): DefaultBuiltIns {
        // The served kotlin-reflect keeps the lazy instance on its companion field, which Kotlin does not see
        return (DefaultBuiltIns::class.java.getField("Companion").get(null) as DefaultBuiltIns.Companion).getInstance()
    }

}
