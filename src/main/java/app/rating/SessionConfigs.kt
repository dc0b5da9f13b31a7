package app.rating

/** The sessions settings the rating-dialog detection asks: whether sessions are on. */
interface SessionConfigs {
    fun isSessionEnabled(): Boolean
}
