package reflect

import java.lang.reflect.Method

/**
 * The Play Billing SkuDetailsParams classes and builder methods, found by reflection once.
 */
class SkuDetailsReflection(
    @JvmField val paramsClass: Class<*>,
    @JvmField val builderClass: Class<*>,
    @JvmField val newBuilderMethod: Method,
    @JvmField val setTypeMethod: Method,
    @JvmField val setSkusListMethod: Method,
    @JvmField val buildMethod: Method,
) {
    companion object {
        @JvmField
        var instance: SkuDetailsReflection? = null
    }
}
