package app.user

/**
 * The kinds of data a disposal policy applies to.
 */
enum class DataCategory {
    USER_DATA,
}
