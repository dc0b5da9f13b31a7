/*
 * Holds one shared ExperimentsStore, which get hands out untyped.
 */
package app.experimentsaccess

import app.experiments.ExperimentsStore

/**
 * The one experiments store.
 */
object ExperimentsProvider {
    private val store = ExperimentsStore()

    @JvmStatic
    fun get(): Any = store
}
