package app.components

import com.google.firebase.inject.Provider

/**
 * Hands out the instances the components depend on: directly, through a provider, as a set of
 * all providers of a key, or deferred until one becomes available.
 */
interface ComponentContainer {
    fun get(cls: Class<*>): Any?

    fun getInstance(key: DependencyKey): Any?

    fun getProvider(key: DependencyKey): Provider<*>?

    fun getProviderOf(cls: Class<*>): Provider<*>?

    fun setOf(key: DependencyKey): Set<*>?

    fun getDeferred(key: DependencyKey): Deferred<*>?
}
