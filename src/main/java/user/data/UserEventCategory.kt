package user.data

/** What a user event (USEV) says happened; category is the "cat" code the server sends. */
enum class UserEventCategory(val category: Int) {
    CATEGORY_NONE(0),
    USER_UNBLOCK(1),
    USER_BLOCK(2)
}
