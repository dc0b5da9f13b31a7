package identity

/**
 * Which profile keys identify a user.
 */
interface IdentityRepo {
    fun isIdentity(key: String): Boolean

    fun getIdentitySet(): IdentitySet
}
