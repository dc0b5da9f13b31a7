package auth

/**
 * How a token is refreshed: the grant type and the endpoint version.
 */
interface TokenConfig {
    fun getGrantType(): String

    fun getVersion(): String
}
