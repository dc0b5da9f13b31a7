/*
 * Reads mode 6 from the map: a value above 0 enables the debug config, and a value above 1 also
 * enables extended mode.
 */
package app.crash5

import app.features4.Providers
import app.repro3.ConfigurationListener

class CrashModesListener : ConfigurationListener {

    override fun applyModes(modesMap: Map<Int, Int>) {
        modesMap[6]?.let {
            Providers.getDebugConfig().apply {
                enabled = it > 0
                extended = it > 1
            }
        }
    }
}
