package billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers the listener proxy of a product-type query: the billing client's callback runs
 * [completionHandler]; Object's own methods answer as for a plain object.
 */
class ProductTypeInvocationHandler(
    val proxy: ProductTypeProxy,
    val productType: ProductType,
    val completionHandler: Runnable
) : InvocationHandler {
    override fun invoke(instance: Any, method: Method, args: Array<out Any?>?): Any? {
        return when (method.name) {
            "toString" -> "ProductTypeInvocationHandler(${productType.type})"
            "hashCode" -> System.identityHashCode(instance)
            "equals" -> instance === args?.getOrNull(0)
            else -> {
                completionHandler.run()
                null
            }
        }
    }
}
