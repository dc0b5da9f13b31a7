package apm

import inject.InstanceProvider

/**
 * Hands out what the wrapped provider gives; kind tells which dependency it stands for.
 */
class ProviderWrapper(private val provider: InstanceProvider, @JvmField val kind: Int) : InstanceProvider {
    override fun get(): Any? = provider.get()
}
