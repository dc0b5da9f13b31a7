/*
 * Keeps a survey's id, type and user state; cancellation and dismissal time live on its target,
 * and the getters only read these fields.
 */
package surveymodel

/**
 * A survey: type 0 custom, 1 NPS, 2 store rating; its target and what the user did with it.
 */
class Survey(@JvmField val id: Long, @JvmField val type: Int) {
    @JvmField
    val target = SurveyTarget()

    @JvmField
    var isAnswered: Boolean = false

    @JvmField
    var isGooglePlayRating: Boolean = false

    @JvmField
    var conditionsOperator: String = "and"

    @JvmField
    var showAgain: Boolean = false

    @JvmField
    var isDismissedFlag: Boolean = false

    @JvmField
    var userEvents: ArrayList<Any?> = ArrayList()

    fun isCancelled(): Boolean = target.cancelled

    /**
     * True when the flag is set or any dismissal time above 0 is recorded; dismissedAt 0 with the
     * flag false gives false.
     */
    fun isDismissed(): Boolean = isDismissedFlag || target.dismissedAt > 0L

    fun shouldShowAgain(): Boolean = showAgain

    fun getConditionsOperator(): String = conditionsOperator

    fun getUserEvents(): ArrayList<Any?> = userEvents

    override fun toString(): String = "Survey(id=$id, type=$type)"
}
