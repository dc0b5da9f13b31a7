package app.power

/**
 * Told of the device's power state while a screen is traced: a battery reading (each one may
 * lower the level kept for the trace) and power-save mode turning on or off.
 */
interface PowerManagementCallback {
    fun applyLimit(communicationPoint: Int)

    fun onPowerSaveChanged(totalModulesTreated: Boolean)
}
