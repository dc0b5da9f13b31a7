package app.stats2

/**
 * Which collector keeps a stat and how it is uploaded: the default batch, once a day, or as notification
 * statistics.
 */
enum class StatConfigType(val value: String) {
    DEFAULT("default"),
    DAILY("daily"),
    NOTIFICATION("notification"),
}
