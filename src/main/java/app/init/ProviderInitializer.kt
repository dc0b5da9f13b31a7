/*
 * Builds a ComponentHolder around an IndexedFactory of 26, first touching ComponentHolder's
 * companion and ModuleRegistry's default module.
 */
package app.init

import app.components.ComponentHolder
import lambdas.IndexedFactory
import app.modules.ModuleRegistry

object ProviderInitializer : () -> ComponentHolder {
    override fun invoke(): ComponentHolder {
        ComponentHolder.Companion
        ModuleRegistry.defaultModule
        val factory = IndexedFactory(26)
        return ComponentHolder(factory)
    }
}
