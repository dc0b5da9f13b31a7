package sdkcore

import com.facebook.AccessToken
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the signed-in access token and whether a refresh of it is under way; setting a token with
 * save also makes it the SDK's current token.
 */
class TokenManager {
    val refreshing = AtomicBoolean(false)

    @Volatile
    var currentAccessToken: AccessToken? = null
        private set

    fun setCurrentAccessToken(token: AccessToken?, save: Boolean) {
        currentAccessToken = token
        if (save) AccessToken.setCurrentAccessToken(token)
    }

    /** Hands out the one token manager. */
    object Provider {
        private val INSTANCE = TokenManager()

        @JvmStatic
        fun getInstance(): TokenManager = INSTANCE
    }

    companion object {
        @JvmStatic
        val provider = Provider
    }
}
