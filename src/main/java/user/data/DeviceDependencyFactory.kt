/*
 * Creates a dependency on each invocation: kind 0 gives a new PushService, and any other kind
 * gives a PushTokenManager built from the params.
 */
package user.data

import service.PushService
import session.SessionManagerParams

internal class DeviceDependencyFactory(
    private val params: SessionManagerParams,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> PushService(20)
            else -> PushTokenManager(params.applicationContext, params.settings)
        }
    }
}
