package app.chat

/** Which channels a list keeps by the current user's membership; value is what the server takes. */
enum class MemberStateFilter(val value: String) {
    ALL("all"),
    JOINED("joined_only"),
    INVITED("invited_only"),
    INVITED_BY_FRIEND("invited_by_friend"),
    INVITED_BY_NON_FRIEND("invited_by_non_friend")
}
