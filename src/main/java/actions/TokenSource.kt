package actions

/**
 * Gives the current token.
 */
interface TokenSource {
    fun getToken(): String
}
