package surveymodel

import surveytarget.PrimitiveCondition

/**
 * How often a survey may show: type 0 shows again every intervalDays, type 1 once.
 */
class SurveyFrequency(@JvmField var type: Int = 1, private var intervalDays: Int = 0) {
    fun getIntervalDays(): Int = intervalDays
}

/**
 * The conditions a survey's audience must meet.
 */
class SurveyConditions {
    private val primitiveTypes = ArrayList<PrimitiveCondition>()

    @JvmField
    val customAttributes = ArrayList<Any?>()

    @JvmField
    var frequency = SurveyFrequency()

    fun getPrimitiveTypes(): ArrayList<PrimitiveCondition> = primitiveTypes
}

/**
 * Whom a survey targets and what the user did with it (times in seconds for shownAt, millis for
 * dismissedAt).
 */
class SurveyTarget {
    @JvmField
    val conditions = SurveyConditions()

    @JvmField
    var dismissedAt: Long = 0L

    @JvmField
    var shownAt: Long = 0L

    @JvmField
    var answered: Boolean = false

    @JvmField
    var cancelled: Boolean = false
}
