package user.data

/** The kind of a user event, by the number the server sends as its "cat". */
internal enum class UserEventCategory(val category: Int) {
    CATEGORY_NONE(0),
    USER_UNBLOCK(20000),
    USER_BLOCK(20001),
    FRIEND_DISCOVERED(20900)
}
