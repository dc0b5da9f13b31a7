package token

/**
 * Reads the token text the app registers: one token, or several separated by commas; blanks
 * are dropped.
 */
object TokenParser {
    @JvmStatic
    fun parse(token: String): List<String> = token.split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
