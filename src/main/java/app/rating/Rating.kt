package app.rating

/** A reader's rating of a message, as the feedback API names it. */
enum class Rating(val value: String) {
    GOOD("good"),
    BAD("bad");

    companion object {
        @JvmStatic
        fun from(value: String?): Rating? = values().firstOrNull { it.value == value }
    }
}
