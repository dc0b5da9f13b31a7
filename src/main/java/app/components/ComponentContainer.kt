package app.components

import com.google.firebase.inject.Provider

/**
 * Where a component gets what it depends on: an instance by class or key, a provider, the set of
 * every instance bound to a key, or a deferred one that arrives later.
 */
interface ComponentContainer {
    fun get(cls: Class<*>): Any?

    fun getProvider(key: DependencyKey): Provider<*>?

    fun getProviderOf(cls: Class<*>): Provider<*>?

    fun setOf(key: DependencyKey): Set<*>?

    fun getInstance(key: DependencyKey): Any?

    fun getDeferred(key: DependencyKey): Deferred<*>?
}
