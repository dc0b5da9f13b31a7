package billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * The listener proxy's handler for [ProductTypeLegacyProxy] queries; [args] holds the product
 * type and the completion Runnable, which the billing client's callback runs.
 */
class ProductTypeArgsHandler(
    val proxy: ProductTypeLegacyProxy,
    val args: Array<Any>
) : InvocationHandler {
    override fun invoke(instance: Any, method: Method, callArgs: Array<out Any?>?): Any? {
        return when (method.name) {
            "toString" -> "ProductTypeArgsHandler(${(args[0] as ProductType).type})"
            "hashCode" -> System.identityHashCode(instance)
            "equals" -> instance === callArgs?.getOrNull(0)
            else -> {
                (args[1] as Runnable).run()
                null
            }
        }
    }
}
