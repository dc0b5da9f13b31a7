package user

/**
 * The identified user of the bug-report SDK: name and email as the app set them (empty when not set).
 */
object UserManager {
    @Volatile
    private var userName: String = ""

    @Volatile
    private var userEmail: String = ""

    @JvmStatic
    fun identify(name: String?, email: String?) {
        userName = name ?: ""
        userEmail = email ?: ""
    }

    @JvmStatic
    fun getUserName(): String = userName

    @JvmStatic
    fun getUserEmail(): String = userEmail

    @JvmStatic
    fun getEmail(): String = userEmail
}
