package helpers

import io.reactivex.functions.Function

/** Maps every value to the same constant (kind is the caller's tag). */
class ConstantFunction(private val value: Any?, private val kind: Int) : Function<Any, Any?> {
    override fun apply(ignored: Any): Any? = value
}
