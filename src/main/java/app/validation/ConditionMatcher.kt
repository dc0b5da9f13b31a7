package app.validation

import surveytarget.PrimitiveCondition
import validators.Validators

/**
 * Whether an actual text value meets a targeting condition (equal, not_equal, contains, not_contain).
 */
object ConditionMatcher {
    @JvmStatic
    fun matches(condition: PrimitiveCondition, actual: String?): Boolean = Validators.checkStringCondition(condition, actual)
}
