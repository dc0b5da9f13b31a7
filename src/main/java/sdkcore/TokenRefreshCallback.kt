package sdkcore

import com.facebook.AccessToken
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One pending refresh of [accessToken]: what the refresh call returned, whether the permissions
 * call succeeded and the permission sets it returned, and the manager the new token goes to.
 */
class TokenRefreshCallback(
    val accessToken: AccessToken,
    val manager: TokenManager,
) {
    /** The refresh call's answer: a new token string, expiry (seconds) and graph domain. */
    class RefreshResult {
        var accessToken: String? = null
        var expiresAt: Int = 0
        var expiresIn: Int = 0
        var dataAccessExpirationTime: Long? = null
        var graphDomain: String? = null
    }

    val refreshResult = RefreshResult()
    val permissionsCallSucceeded = AtomicBoolean(false)
    var permissions: MutableSet<String>? = HashSet()
    var declinedPermissions: MutableSet<String>? = HashSet()
    var expiredPermissions: MutableSet<String>? = HashSet()
}
