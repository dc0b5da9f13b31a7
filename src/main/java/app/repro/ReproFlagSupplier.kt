package app.repro

import app.registry.WeakInstanceRegistry

internal class ReproFlagSupplier : Function0<Any?> {

    companion object {
        /** Shared instance; the supplier holds no state. */
        val INSTANCE = ReproFlagSupplier()
    }

    /**
     * Reads the registry on each call, so config changes are seen.
     */
    override fun invoke(): Any? = WeakInstanceRegistry.getConfig()
}
