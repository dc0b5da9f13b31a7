package app.chat

/**
 * How a channel list filters by member ids. value is the request key the ids go under; ALL sends
 * no ids.
 */
enum class MemberListMode(val value: String) {
    ALL("all"),
    MEMBERS_EXACTLY_IN("members_exactly_in"),
    MEMBERS_ID_INCLUDE_IN("members_include_in"),
    MEMBERS_NICKNAME_CONTAINS("members_nickname_contains")
}
