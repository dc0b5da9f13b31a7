package billing

import java.lang.reflect.Method

/**
 * The same as [ProductTypeProxy] for billing clients whose query takes a params object: that
 * object is built by [newBuilderMethod] on [paramsClass], [setProductTypeMethod] and [buildMethod]
 * on [paramsBuilderClass], then passed to [primaryMethod].
 */
class ProductTypeLegacyProxy(
    val target: Any?,
    val targetClass: Class<*>,
    val primaryMethod: Method?,
    val proxyInterface: Class<*>,
    val paramsClass: Class<*>,
    val paramsBuilderClass: Class<*>,
    val newBuilderMethod: Method?,
    val setProductTypeMethod: Method?,
    val buildMethod: Method?
)
