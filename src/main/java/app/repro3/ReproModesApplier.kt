/*
 * Turns the repro mode from a modes map into enabled and fully enabled flags on the config
 * provider.
 */
package app.repro3

import app.reproconfig.ReproConfigurationsProvider

class ReproModesApplier(reproConfigurationsProvider: ReproConfigurationsProvider) : ConfigurationListener {
    val configProvider: ConfigProvider = reproConfigurationsProvider

    override fun applyModes(modesMap: kotlin.collections.Map<Int,Int>) {
        // A mode value above 0 enables, above 1 fully enables
        modesMap[8]?.also {
            configProvider.setReproEnabled(it > 0)
            configProvider.setReproFullyEnabled(it > 1)
        }
    }
}
