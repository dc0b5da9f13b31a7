package app.user

/**
 * The kinds of data a disposal policy applies to, each with how long (in days since last seen) its
 * records are kept.
 */
enum class DataCategory(val limit: Long) {
    USER_DATA(90),
}
