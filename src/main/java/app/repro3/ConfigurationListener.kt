package app.repro3

/**
 * Takes the modes a features response sets, keyed by feature number (for example 6 for crash
 * repro steps).
 */
interface ConfigurationListener {
    fun applyModes(modesMap: Map<Int, Int>)
}
