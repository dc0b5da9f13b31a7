/*
 * Supplies shared instances through two provider objects: one yields the network manager, and the
 * other a rate limit gate built around the terminations limiter.
 */
package singletons

import com.instabug.library.networkv2.NetworkManager
import app.ratelimit.RateLimitGate
import app.ratelimit.RateLimiter
import app.registry2.ObjectRegistry
import services.ServiceLocator

/** Lazily resolves shared instances from [ObjectRegistry], keyed by class. */
class SingletonProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        KIND_NETWORK -> ObjectRegistry.getOrCreate<NetworkManager>(NetworkManager::class.java) {
            NetworkManager()
        }
        else -> ObjectRegistry.getOrCreate<RateLimitGate>(RateLimitGate::class.java) {
            val app = RateLimiter("terminations")
            val latch = SessionCallbacks.sessionTerminationHandler
            RateLimitGate(app, { latch(it) }, null)
        }
    }

    companion object {
        private const val KIND_NETWORK = 0
        private const val KIND_RATE_LIMITER = 1

        @JvmField val networkManagerProvider = SingletonProvider(KIND_NETWORK)
        @JvmField val reproStateManagerProvider = SingletonProvider(KIND_RATE_LIMITER)
    }
}
