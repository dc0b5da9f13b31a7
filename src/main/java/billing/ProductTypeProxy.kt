package billing

import java.lang.reflect.Method

/**
 * What a product-type query needs: the billing client [target] of [targetClass], the query
 * [method], and the listener interface [proxyInterface] that a proxy implements for the answer.
 */
class ProductTypeProxy(
    val target: Any?,
    val targetClass: Class<*>,
    val method: Method?,
    val proxyInterface: Class<*>
)
