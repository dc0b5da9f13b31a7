package app.chat

/** How the member ids of an include-in query combine: every one of them, or any. */
enum class QueryType {
    AND,
    OR
}
