package servicelocator

import sessionproviders.SessionProvider

/**
 * The crash part's services; one instance, replaced on setup. The session provider answers no session
 * until one is set.
 */
class ServiceLocator(@JvmField val kind: Int) {
    companion object {
        @JvmField
        var instance: ServiceLocator? = null

        @Volatile
        private var sessionProvider: SessionProvider = object : SessionProvider {
            override fun getCurrentSession(): SessionProvider.Session? = null
        }

        @JvmStatic
        fun setSessionProvider(provider: SessionProvider) {
            sessionProvider = provider
        }

        @JvmStatic
        fun getSessionProvider(): Any = sessionProvider
    }
}
