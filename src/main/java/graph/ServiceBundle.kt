package graph

import inject.CachingProvider

/**
 * A client, a cached provider of its dependencies and the config, built together.
 */
class ServiceBundle(
    @JvmField val client: ServiceClient,
    @JvmField val provider: CachingProvider,
    @JvmField val config: ServiceConfig,
)
