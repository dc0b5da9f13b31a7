package app.registration

import net.ellazo.TokenProvider

/**
 * The app token a request is sent with, as RequestBuilder's token source.
 */
class RegistrationState(private val token: String, val kind: Int) : TokenProvider {
    override fun getToken(): String = token
}
