package identity

import app.holder.ConfigProvider

/** The identifier this installation is known by (the SDK's stored UUID). */
class IdentityProvider private constructor() {
    fun getIdentifier(): String? = ConfigProvider.getUuid()

    companion object {
        @JvmStatic
        val instance = IdentityProvider()
    }
}
