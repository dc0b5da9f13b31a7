package app.campaign

/**
 * A frequency rule of an in-app campaign: its type, the span it counts over and the limit.
 */
class CampaignRule(@JvmField val type: Type, @JvmField val span: Int, @JvmField val limit: Int) {
    /**
     * Rule types, by their position as the rule checks read them: 0 per session, 1 ever, 2..6 within
     * seconds/minutes/hours/days/weeks of span, 7 every nth showing, 8 exactly the nth.
     */
    enum class Type {
        SESSION,
        EVER,
        SECONDS,
        MINUTES,
        HOURS,
        DAYS,
        WEEKS,
        ON_EVERY_NTH_TIME,
        ON_EXACTLY_NTH_TIME,
    }
}
