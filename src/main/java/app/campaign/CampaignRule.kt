package app.campaign

/**
 * A frequency rule of an in-app campaign: its type, the span it counts over and the limit.
 */
class CampaignRule(@JvmField val type: Type, @JvmField val span: Int, @JvmField val limit: Int) {
    /**
     * Rule types, by their position as the rule checks read them: 0 ever, 1 per session, 2..6 within
     * seconds/minutes/hours/days/weeks of span, 7 every nth showing, 8 exactly the nth.
     */
    enum class Type {
        EVER,
        SESSION,
        SECONDS,
        MINUTES,
        HOURS,
        DAYS,
        WEEKS,
        ON_EVERY_NTH_TIME,
        ON_EXACTLY_NTH_TIME,
    }
}
