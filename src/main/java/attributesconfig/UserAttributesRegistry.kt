package attributesconfig

/**
 * User-attribute settings: how many attributes are kept.
 */
object UserAttributesRegistry {
    /**
     * The attribute limits.
     */
    class Config(@JvmField val maxCount: Int)

    @JvmField
    var config = Config(100)
}
