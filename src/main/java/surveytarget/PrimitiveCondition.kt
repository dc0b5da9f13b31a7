package surveytarget

/**
 * One targeting rule of a survey: key (e.g. "app_version", "country"), operator ("equal", "not_equal",
 * "greater_than", "less_than") and the value to compare with.
 */
class PrimitiveCondition(
    @JvmField val key: String?,
    @JvmField val operator: String?,
    @JvmField val value: String?,
) {
    override fun toString(): String = "PrimitiveCondition(key=$key, operator=$operator, value=$value)"
}
